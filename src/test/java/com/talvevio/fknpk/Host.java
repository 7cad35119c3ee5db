package com.talvevio.fknpk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URL;

import gameserver.GameServer;

/**
 * The host's part under Robolectric: the device's network and install-time permissions, and the
 * game-server stand-in.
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
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, w);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, m);
		shadowOf(cm).setActiveNetworkInfo(wifi ? w : null);
	}

	/** The permissions that a device grants at install to an app targeting SDK 17. */
	public static void grantPermissions() {
		shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS,
				Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.WAKE_LOCK, Manifest.permission.INTERNET);
	}

	public static void startServer() throws Exception {
		GameServer.start(new URL(app().getString(R.string.url_analysis)).getPort());
	}

	/** Runs the main looper until the condition holds or the time is up. */
	public static boolean waitFor(long millis, Condition condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.holds()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(100);
		}
	}

	public interface Condition {
		boolean holds() throws Exception;
	}
}
