/*
 * On each broadcast, posts at most one app notification per 24 hours, then hands the intent to the
 * analytics receiver it extends. push compares the current time with the last-shown time kept in a
 * private preferences file and rewrites that time whenever it asks NotifyUtil for a notification.
 * The callback given to NotifyUtil.addAppNotify fills icon, ticker, title and body from resources
 * and attaches a one-shot intent that opens UnityPlayerNativeActivity.
 */
package com.talvevio.fknpk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.talvevio.analysis.BroadCastReceiver_Analysis;
import com.talvevio.push.NotifyUtil;

public class BroadcastReceiver_push extends BroadCastReceiver_Analysis {
	private static final String BROADCAST_RECEIVER_PUSH = "BroadcastReceiver_push";
	private static final String BROADCAST_RECEIVER_PUSH_PER_TIME = "BroadcastReceiver_push_perTime";
	
	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day of elapsed wall-clock time.
	 */
	private static long dTime = 24*1000*60*60;

	@Override
	public void onReceive(Context context, Intent intent) {
		push(context);
		super.onReceive(context, intent);
	}
	
	private void push(final Context context) {
		Log.i("PushNotifyUtil", "push(final Context context)");
		// 通知消息(被点击后,将直接打开应用)
		NotifyUtil.IOnNotifyClick ionClick = new NotifyUtil.IOnNotifyClick() {
			@Override
			public void onNotifyClick(NotificationManager notMgr,
					Notification notify) {
				notify.icon = R.drawable.app_icon;
				notify.tickerText = context.getString(R.string.app_name);
				Intent intentDummy = new Intent(context,
						UnityPlayerNativeActivity.class);
				PendingIntent pi = PendingIntent.getActivity(context, 0,
						intentDummy, PendingIntent.FLAG_ONE_SHOT);
				notify.setLatestEventInfo(context, context
						.getString(R.string.str_pushTitle), context
						.getString(R.string.str_pushContext), pi);
				// With ID 1, a later post replaces this notification instead of stacking a new
				// one, and NotifyReceiver4Pusher uses ID 3, so the two don't overwrite each other.
				notMgr.notify(1, notify);
			}	
		};
		
		long perTime = getTime(context);
		
		// With nothing stored, getTime returns -1, so the first run only records the current time.
		// The check below then sees about zero elapsed, so the first notification waits a full
		// day.
		if(perTime < 0){
			saveTime(context, System.currentTimeMillis());
			perTime = getTime(context);
		}
		if((System.currentTimeMillis() - perTime) >= dTime){
			Log.i("PushNotifyUtil", "NotifyUtil.addAppNotify(context, onNotifyClick)");
			NotifyUtil.addAppNotify(context, ionClick);
			saveTime(context, System.currentTimeMillis());
		}
	}
	
	public static void saveTime(Context context, long time) {
		SharedPreferences alarmTime = context.getSharedPreferences(BROADCAST_RECEIVER_PUSH, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = alarmTime.edit();
		editor.putLong(BROADCAST_RECEIVER_PUSH_PER_TIME, time);
		editor.commit();
	}
	
	private long getTime(Context context) {
		SharedPreferences alarmTime = context.getSharedPreferences(BROADCAST_RECEIVER_PUSH, Context.MODE_PRIVATE);
		return alarmTime.getLong(BROADCAST_RECEIVER_PUSH_PER_TIME,-1);
	}
}
