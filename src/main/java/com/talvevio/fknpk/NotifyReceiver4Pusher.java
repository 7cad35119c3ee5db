/*
 * Posts a server-configured notification at most once every 12 hours, and only while Net_Util
 * reports a connection. Title, content and URL come from the preferences file that
 * UnityGamer_Run.saveNotifyInfo writes, and the same file keeps the last-shown time under its own
 * key. The callback posts only when all three strings are non-empty, and tapping the notification
 * views the URL.
 */
package com.talvevio.fknpk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import cn.elromex.common.Net_Util;

import com.talvevio.push.NotifyUtil;

public class NotifyReceiver4Pusher extends BroadcastReceiver {
	/**
	 * These public names are shared with UnityGamer_Run, so renaming one changes both the writer
	 * and this reader.
	 */
	public static String BROADCAST_RECEIVER_NOTIFY = "BROADCAST_RECEIVER_NOTIFY";

	public static String BROADCAST_RECEIVER_NOTIFY_TITLE = "BROADCAST_RECEIVER_NOTIFY_TITLE";
	public static String BROADCAST_RECEIVER_NOTIFY_CONTENT = "BROADCAST_RECEIVER_NOTIFY_CONTENT";
	public static String BROADCAST_RECEIVER_NOTIFY_URL = "BROADCAST_RECEIVER_NOTIFY_URL";
	public static String BROADCAST_RECEIVER_PUSH_PER_TIME = "BROADCAST_RECEIVER_PUSH_PER_TIME";
	/**
	 * 12 * 60 * 60 * 1000 = 43,200,000 ms, half a day.
	 */
	private static long dTime = 12*1000*60*60;
	@Override
	public void onReceive(Context context, Intent intent) {
		push(context);
	}
	
	private void push(final Context context) {
		boolean isConnected = Net_Util.isConnected(context);
		if(isConnected){
			NotifyUtil.IOnNotifyClick ionClick = new NotifyUtil.IOnNotifyClick() {
				@Override
				public void onNotifyClick(NotificationManager notMgr,
						Notification notify) {
					SharedPreferences notifyNode = context.getSharedPreferences(BROADCAST_RECEIVER_NOTIFY, Context.MODE_PRIVATE);
					String titleString = notifyNode.getString(BROADCAST_RECEIVER_NOTIFY_TITLE, "");
					String contentString = notifyNode.getString(BROADCAST_RECEIVER_NOTIFY_CONTENT, "");
					String urlString = notifyNode.getString(BROADCAST_RECEIVER_NOTIFY_URL, "");
					// If any string is empty, nothing is posted, but push still saves the time
					// afterwards, so the next attempt waits another 12 hours.
					if(titleString!=null&&titleString.length()>0&&contentString!=null&&contentString.length()>0&&urlString!=null&&urlString.length()>0){
						notify.icon = R.drawable.app_icon;
						notify.tickerText = titleString;
						Uri installUri = Uri.parse(urlString);
						Intent intentDummy = new Intent(Intent.ACTION_VIEW,installUri);	
						PendingIntent pi = PendingIntent.getActivity(context, 0,
								intentDummy, PendingIntent.FLAG_ONE_SHOT);
						notify.setLatestEventInfo(context, 
								titleString, 
								contentString, pi);
						// ID 3 keeps this notification apart from the ID 1 used by
						// BroadcastReceiver_push.
						notMgr.notify(3, notify);
					}
				}	
			};
			
			long perTime = getTime(context);
			
			// Offline broadcasts skip even this first-run timestamp, so the 12-hour wait starts at
			// the first connected broadcast.
			if(perTime < 0){
				saveTime(context, System.currentTimeMillis());
				perTime = getTime(context);
			}
			if((System.currentTimeMillis() - perTime) >= dTime){
				NotifyUtil.addAppNotify(context, ionClick);
				saveTime(context, System.currentTimeMillis());
			}
		}
	}
	
	public static void saveTime(Context context, long time) {
		SharedPreferences alarmTime = context.getSharedPreferences(BROADCAST_RECEIVER_NOTIFY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = alarmTime.edit();
		editor.putLong(BROADCAST_RECEIVER_PUSH_PER_TIME, time);
		editor.commit();
	}
	
	private long getTime(Context context) {
		SharedPreferences alarmTime = context.getSharedPreferences(BROADCAST_RECEIVER_NOTIFY, Context.MODE_PRIVATE);
		return alarmTime.getLong(BROADCAST_RECEIVER_PUSH_PER_TIME,-1);
	}

}
