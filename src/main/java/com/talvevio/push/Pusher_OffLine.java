package com.talvevio.push;

import android.content.Context;

/**
 * Local alarm-based push that needs no network.
 */
public class Pusher_OffLine extends IPusher {

	public Pusher_OffLine(Context context) {
		super(context);
	}

	public void push(long coming_timeInMillis, int interval, NotifyUtil.IOnNotifyClick msgIcon) {
		
		// Set before scheduling so the receiver can use it when the alarm fires.
		AlarmReceiver4Pusher.setMsgIcon(msgIcon);
		AlarmReceiver4Pusher.setAlarmTime(getContext(), coming_timeInMillis, interval);
	
		// Saved so that rebootAlarmTime can restore the schedule after a reboot.
		AlarmReceiver4Pusher.saveAlarmTime4Reboot(getContext(), coming_timeInMillis, interval);
	}

}
