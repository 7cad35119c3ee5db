/*
 * Builds a bare Notification with the default sound and auto-cancel, then passes it along with the
 * NotificationManager to a caller-supplied hook. Nothing is posted here, so setting content and
 * calling notify are left to the hook. Without a hook, the notification is dropped.
 */
package com.talvevio.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotifyUtil {
	
	@SuppressWarnings("deprecation")
	public static void addAppNotify(Context context, IOnNotifyClick onNotifyClick) {

		NotificationManager noti = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Notification notification = new Notification();
		notification.defaults = Notification.DEFAULT_SOUND;
		// STREAM_DEFAULT leaves the stream choice to the system default.
		notification.audioStreamType = Notification.STREAM_DEFAULT;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		if (onNotifyClick != null) {
			onNotifyClick.onNotifyClick(noti, notification);
		}

	}
	/**
	 * Implementations receive the prepared notification and the manager, and they decide whether
	 * and how it is shown.
	 */
	public static abstract class IOnNotifyClick {
		public abstract void onNotifyClick(NotificationManager noti, Notification notification);
		}
	

}
