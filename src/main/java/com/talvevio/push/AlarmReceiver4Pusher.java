/*
 * Schedules a repeating wake-up alarm that raises an app notification, and restores that schedule
 * after a reboot. setAlarmTime registers a broadcast PendingIntent for the custom action with
 * AlarmManager. onReceive handles that action by passing a notification to NotifyUtil and storing
 * the fire time in the "alarm_time" preferences. saveAlarmTime4Reboot stores the start time and
 * interval, and rebootAlarmTime reads them back to re-arm the alarm. The click hook sits in a
 * static field, so it lives only as long as the process.
 */
package com.talvevio.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class AlarmReceiver4Pusher extends BroadcastReceiver {
	private static final String ANDROID_ALARM_DEMO_ACTION = "android.alarm.demo.action";
	private final static String SharedPreferencesName_ALARM_TIME = "alarm_time";
	private final static String THE_FIRST_NOTIFY_BEGIN_TIME = "theFirstNotifyBeginTime";
	private final static String THE_INTERVAL = "the_interval";
	private final static String LAST_NOTIFY_TIME = "lastNotifyTime";

	/**
	 * 86,400,000 ms, which fits in an int; it replaces any interval of zero or less.
	 */
	private final static int DAY_MILLIS = 24 * 60 * 60 * 1000;
	/**
	 * While this is null, for example after a process restart, addAppNotify builds a notification
	 * but hands it to no hook.
	 */
	private static NotifyUtil.IOnNotifyClick onNotifyClick = null;
	public static void setMsgIcon(NotifyUtil.IOnNotifyClick onNotifyClick) {
		AlarmReceiver4Pusher.onNotifyClick = onNotifyClick;
	}
	/**
	 * Intents with other actions are ignored. For the alarm action, the notification is handed off
	 * first, and then the current time is stored so rebootAlarmTime can count the next due time
	 * from it.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		//   确认这个广播是否是我们设置的定时器
		if (ANDROID_ALARM_DEMO_ACTION.equals(intent.getAction())) {		

			NotifyUtil.addAppNotify(context, onNotifyClick);
			//			記錄本次通知時間 
			SharedPreferences prefs = context.getSharedPreferences(SharedPreferencesName_ALARM_TIME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(LAST_NOTIFY_TIME, System.currentTimeMillis());
			editor.commit();
		}
	}

	/***
	 * 
	 * @param context
	 * @param coming_timeInMillis 時間
	 * @param interval 毫秒 ,如果小於等於0，則使用一天
	 */
	public static void setAlarmTime(Context context, long coming_timeInMillis, int interval) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ANDROID_ALARM_DEMO_ACTION);
		// The same action and request code 0 with FLAG_CANCEL_CURRENT replace any earlier
		// PendingIntent, so repeated calls keep one alarm rather than stacking them.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		// An interval of 0 becomes DAY_MILLIS, so the alarm repeats every 86,400,000 ms from
		// coming_timeInMillis.
		am.setRepeating(AlarmManager.RTC_WAKEUP, coming_timeInMillis, interval <=0 ? DAY_MILLIS: interval, sender);
	}
	/**
	 * Stores timeInMillis as the first-notify time; the last notify time of an earlier schedule is
	 * dropped.
	 */
	public static void saveAlarmTime4Reboot(Context context, long timeInMillis,int interval) {
		SharedPreferences prefs = context.getSharedPreferences(SharedPreferencesName_ALARM_TIME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		//第一次通知開始時間
		editor.putLong(THE_FIRST_NOTIFY_BEGIN_TIME, timeInMillis);
		editor.remove(LAST_NOTIFY_TIME);
		//間隔
		editor.putInt(THE_INTERVAL, interval <=0 ? DAY_MILLIS: interval);
		// The interval is saved as setAlarmTime uses it, so a daily push is restored daily.
		editor.commit();
	}
	/**
	 * The default of -1 means nothing was saved, because saveAlarmTime4Reboot always stores a
	 * positive interval. In that case no alarm is set.
	 */
	public static void rebootAlarmTime(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(SharedPreferencesName_ALARM_TIME, Context.MODE_PRIVATE);
		int interval = prefs.getInt(THE_INTERVAL, -1);
		Log.w("rebootAlarmTime", "interval = "+interval);
		if (interval > 0) 
		{
			final long lastNotifyTime = prefs.getLong(LAST_NOTIFY_TIME, 0); 
			long theFirstNotifyBeginTime = 0;
			long coming_timeInMillis  = 0;
			// Zero means the alarm has never fired; its first time is then still the next one.
			if (lastNotifyTime == 0)
			{
				theFirstNotifyBeginTime = prefs.getLong(THE_FIRST_NOTIFY_BEGIN_TIME, 0);
				coming_timeInMillis =  theFirstNotifyBeginTime;
			} else 
			{
				// For example, a last fire at T with an interval of 3,600,000 gives a next due
				// time of T + 3,600,000.
				coming_timeInMillis = lastNotifyTime + interval;
			}
			
			// All missed occurrences collapse into one immediate fire, and the repeat cycle
			// restarts from now rather than from the old start time.
			if (coming_timeInMillis <= System.currentTimeMillis()) //如果下次通知時間已過   則立刻通知一下 !
			{
				setAlarmTime(context, System.currentTimeMillis(), interval);	 
			} else 
			{
				setAlarmTime(context, coming_timeInMillis, interval); 
			}
		}
	}
}
