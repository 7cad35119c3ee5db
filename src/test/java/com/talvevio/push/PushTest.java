package com.talvevio.push;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;

import com.talvevio.fknpk.BroadcastReceiver_push;
import com.talvevio.fknpk.Host;
import com.talvevio.fknpk.NotifyReceiver4Pusher;
import com.talvevio.fknpk.R;
import com.talvevio.fknpk.UnityGamer_Run;
import com.talvevio.fknpk.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Milliseconds: HOUR is 3600000 and DAY is 86400000.
	 */
	private static final long HOUR = 3600000, DAY = 24 * HOUR;

	private static ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) Host.app().getSystemService(Application.NOTIFICATION_SERVICE));
	}

	private static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) Host.app().getSystemService(Application.ALARM_SERVICE));
	}

	/** Delivers USER_PRESENT to the manifest's receivers. */
	private static void userPresent() {
		Host.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		// Receivers run on the main looper; idle delivers the broadcast before the checks.
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void dailyPushOpensTheGameAtMostOnceADay() throws Exception {
		Host.device(); // online: with no game the receiver's analytics part exits offline
		Application app = Host.app();
		long start = System.currentTimeMillis();
		userPresent();
		// the first broadcast only stores the time
		assertTrue(notifications().getAllNotifications().isEmpty());
		assertTrue(app.getSharedPreferences("BroadcastReceiver_push", 0).getLong("BroadcastReceiver_push_perTime", -1) >= start);
		// A day and a second ago, so the next USER_PRESENT is past the one-day gap.
		BroadcastReceiver_push.saveTime(app, System.currentTimeMillis() - DAY - 1000);
		userPresent();
		// The daily push uses id 1, the saved notify info id 3, and the offline alarm's callback
		// here id 5.
		Notification n = notifications().getNotification(1);
		assertEquals(app.getString(R.string.str_pushTitle), shadowOf(n).getContentTitle());
		assertEquals(UnityPlayerNativeActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		userPresent(); // the same day: no new one
		assertSame(n, notifications().getNotification(1));
	}

	@Test
	public void savedNotifyInfoOpensItsUrlEvery12Hours() throws Exception {
		Application app = Host.app();
		Host.gamer(Host.startGame()).saveNotifyInfo("News", "Text", "http://127.0.0.1/news");
		// 12 h and a second ago, just past the 12 h gap.
		NotifyReceiver4Pusher.saveTime(app, System.currentTimeMillis() - 12 * HOUR - 1000);
		userPresent();
		Notification n = notifications().getNotification(3);
		assertEquals("News", shadowOf(n).getContentTitle());
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://127.0.0.1/news", open.getDataString());
		userPresent(); // within 12 h: no new one
		assertSame(n, notifications().getNotification(3));
	}

	/** No notification unless title, text and URL are all saved; offline nothing, and the time is kept. */
	@Test
	public void notifyInfoNeedsAllThreeValuesAndANetwork() throws Exception {
		Application app = Host.app();
		UnityGamer_Run gamer = Host.gamer(Host.startGame());
		// 13 h ago is past the 12 h gap, so only the empty text and then the network can stop the
		// notification.
		long old = System.currentTimeMillis() - 13 * HOUR;
		gamer.saveNotifyInfo("News", "", "http://127.0.0.1/news");
		NotifyReceiver4Pusher.saveTime(app, old);
		new NotifyReceiver4Pusher().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
		assertNull(notifications().getNotification(3));
		gamer.saveNotifyInfo("News", "Text", "http://127.0.0.1/news");
		NotifyReceiver4Pusher.saveTime(app, old);
		Host.online(false);
		new NotifyReceiver4Pusher().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
		assertNull(notifications().getNotification(3));
		// The stored time must stay unchanged after an offline attempt.
		assertEquals(old, app.getSharedPreferences("BROADCAST_RECEIVER_NOTIFY", 0).getLong("BROADCAST_RECEIVER_PUSH_PER_TIME", 0));
	}

	@Test
	public void offlinePushAlarmPostsTheNotification() throws Exception {
		Application app = Host.app();
		long at = System.currentTimeMillis() + HOUR;
		new Pusher_OffLine(app).push(at, (int) HOUR, new NotifyUtil.IOnNotifyClick() {
			@Override
			public void onNotifyClick(NotificationManager noti, Notification notification) {
				noti.notify(5, notification);
			}
		});
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		assertEquals(at, alarm.getTriggerAtMs());
		assertEquals(HOUR, alarm.getIntervalMs());
		// The alarm's PendingIntent carries this action, which the alarm receiver has to match.
		assertEquals("android.alarm.demo.action", shadowOf(alarm.operation).getSavedIntent().getAction());
		long fired = System.currentTimeMillis();
		alarms().fireAlarm(alarm);
		shadowOf(getMainLooper()).idle();
		assertNotNull(notifications().getNotification(5));
		// Firing stores lastNotifyTime, which a reboot later uses to place the next alarm.
		assertTrue(app.getSharedPreferences("alarm_time", 0).getLong("lastNotifyTime", 0) >= fired);
		// a non-positive interval repeats daily; the new alarm replaces the old one
		new Pusher_OffLine(app).push(at, 0, null);
		assertEquals(1, alarms().getScheduledAlarms().size());
		assertEquals(DAY, alarms().peekNextScheduledAlarm().getIntervalMs());
	}

	@Test
	public void rebootRestoresTheAlarmFromTheSavedSchedule() throws Exception {
		Application app = Host.app();
		SharedPreferences prefs = app.getSharedPreferences("alarm_time", 0);
		AlarmReceiver4Pusher.rebootAlarmTime(app);
		assertNull(alarms().peekNextScheduledAlarm()); // nothing saved
		long now = System.currentTimeMillis();
		// saved, never fired: the first begin time
		prefs.edit().putInt("the_interval", (int) HOUR).putLong("theFirstNotifyBeginTime", now + HOUR).commit();
		assertEquals(now + HOUR, rebootTrigger(app));
		// that time missed: at once
		prefs.edit().putLong("theFirstNotifyBeginTime", now - 2 * HOUR).commit();
		long at = rebootTrigger(app);
		// The missed time is replaced by the reboot moment itself.
		assertTrue(at >= now && at <= System.currentTimeMillis());
		// after a fire: the last notify time + the interval
		prefs.edit().putLong("lastNotifyTime", now - 2000).commit();
		assertEquals(now - 2000 + HOUR, rebootTrigger(app));
		// a daily push (interval 0) comes back daily, at its own time
		new Pusher_OffLine(app).push(now + HOUR, 0, null);
		// getNextScheduledAlarm removes the alarm, as a reboot would, so the next one read is the
		// restored alarm.
		alarms().getNextScheduledAlarm(); // gone with the reboot
		AlarmReceiver4Pusher.rebootAlarmTime(app);
		ShadowAlarmManager.ScheduledAlarm daily = alarms().getNextScheduledAlarm();
		assertEquals(DAY, daily.getIntervalMs());
		assertEquals(now + HOUR, daily.getTriggerAtMs());
	}

	private static long rebootTrigger(Application app) {
		AlarmReceiver4Pusher.rebootAlarmTime(app);
		// This also removes the alarm, so each call of this method starts with none scheduled.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertEquals(HOUR, alarm.getIntervalMs());
		return alarm.getTriggerAtMs();
	}
}
