package com.talvevio.fknpk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.talvevio.analysis.Sender_Analysisor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;

/**
 * The host's part under Robolectric: the device (network, install-time permissions, ANDROID_ID),
 * the game-server stand-in, and reading what the app reported.
 */
public class Host {
	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Wi-Fi connected (true) or no network at all (false); mobile stays down. */
	public static void online(boolean wifi) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo w = ShadowNetworkInfo.newInstance(wifi ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		NetworkInfo m = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
		// setting no active network clears the networks' info, so it goes first
		shadowOf(cm).setActiveNetworkInfo(wifi ? w : null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, w);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, m);
	}

	/** Online on Wi-Fi, with the permissions that a device grants at install to an app targeting SDK 17. */
	public static void device() throws Exception {
		online(true);
		shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS,
				Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.WAKE_LOCK, Manifest.permission.INTERNET);
		// Fixed so tests can compare logged values with it.
		Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "7f3a9c21d4e5b608");
		// The game server listens on the port of url_analysis, so the app's uploads reach it.
		GameServer.start(new URL(app().getString(R.string.url_analysis)).getPort());
	}

	/** The device, then the launcher built through create, start and resume. */
	public static ActivityController<UnityPlayerNativeActivity> startGame() throws Exception {
		device();
		ActivityController<UnityPlayerNativeActivity> game = Robolectric
				.buildActivity(UnityPlayerNativeActivity.class).create().start().resume();
		// Runs the work the start posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		return game;
	}

	/** The gamer that the activity hands to Unity. */
	public static UnityGamer_Run gamer(ActivityController<UnityPlayerNativeActivity> game) {
		return (UnityGamer_Run) game.get().getCurrActivity();
	}

	/** The messages logged under a tag, oldest first. */
	public static List<String> logs(String tag) {
		List<String> list = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			list.add(item.msg);
		}
		return list;
	}

	/** What Unity received, as "object.method(data)". */
	public static List<String> unity() {
		return logs("Unity");
	}

	/**
	 * Sender_Analysisor keeps one upload loop per process, and a destroyed game stops it for good:
	 * stop it, wait for it to end, and let the next getInstance start a fresh one.
	 */
	public static void resetAnalytics() throws Exception {
		Sender_Analysisor.stopTheard(null);
		// Matched by the thread name; each join is bounded to 15 s.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals(Sender_Analysisor.class.getSimpleName())) {
				t.join(15000);
			}
		}
		// Reflection on private statics; these names must match the fields in Sender_Analysisor.
		setStatic(Sender_Analysisor.class, "instance", null);
		setStatic(Sender_Analysisor.class, "threadRun", true);
		setStatic(Sender_Analysisor.class, "commitAtNextLoop", false);
	}

	public static void setStatic(Class<?> cls, String name, Object value) throws Exception {
		Field f = cls.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Runs the main looper until the condition holds or the time is up. */
	public static boolean waitFor(long millis, Condition condition) throws Exception {
		// The condition is checked at least once, even for a zero wait, and after each idle; the
		// wait can overrun by one pass.
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.holds()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			// 100 ms between passes gives background threads time to run.
			Thread.sleep(100);
		}
	}

	public interface Condition {
		boolean holds() throws Exception;
	}
}
