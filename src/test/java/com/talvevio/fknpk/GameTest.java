package com.talvevio.fknpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.talvevio.Config;
import com.talvevio.UnityGamer;
import com.talvevio.social.ISnsor;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** The game's start, its cheat and network checks, and the calls Unity makes on the gamer. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Logged by the analytics init with the app id and channel; absent when a cheat tool stops the
	 * start.
	 */
	private static final String TD_INIT = "init FKNPK_TDGA_APP fknpk_default";
	private static final String CHEAT = "onEvent detectCheat {}";

	@Test
	public void startFillsConfigInitsServicesAndForwardsLifeCycle() throws Exception {
		// Cleared so the checks below prove that the start fills them.
		Config.gameId = "";
		Config.channel = "";
		ISnsor.controller_Share = null;
		ActivityController<UnityPlayerNativeActivity> game = Host.startGame();
		UnityGamer_Run gamer = Host.gamer(game);
		Context app = Host.app();
		assertTrue(Host.logs("TalkingData").contains(TD_INIT));
		assertEquals("com.talvevio.fknpk", Config.gameId);
		assertEquals("fknpk_default", Config.channel);
		// The network-state preferences are written during start.
		assertEquals("hello getSharedPreferences", app.getSharedPreferences(
				"com.talvevio.fknpknetWorkState", 0).getString("data", null));
		// The IAP init finishes asynchronously, hence the bounded wait.
		assertTrue(Host.waitFor(10000, () -> Host.logs("IAPListener").contains("Init finish, status code = 1000")));
		// the player view is the content; the settings and the share text are in place
		View content = ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);
		// Exactly a plain View, not a subclass.
		assertEquals(View.class, content.getClass());
		assertEquals(app.getString(R.string.settings_serverip), gamer.getServerIP());
		ISnsor.controller_Share.directShare(app, SHARE_MEDIA.SMS, null);
		// Share text = str_share formatted with share_txt and the share URL.
		String share = String.format(app.getString(R.string.str_share), app.getString(R.string.share_txt),
				app.getString(R.string.settings_shareurl));
		// Only the latest UMSocial line is the direct share just made.
		assertTrue(Host.logs("UMSocial").get(Host.logs("UMSocial").size() - 1).contains("content=" + share + " "));
		// resume holds the wake lock, pause lets it go; destroy forgets the gamer
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(Host.logs("TalkingData").contains("onResume UnityPlayerNativeActivity"));
		game.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(Host.logs("TalkingData").contains("onPause UnityPlayerNativeActivity"));
		assertEquals(gamer, UnityGamer.currentGamer);
		// Destroy clears the current gamer; the check before proves it was set until then.
		game.stop().destroy();
		assertNull(UnityGamer.currentGamer);
		game.get().clearCurrActivity();
		assertNull(game.get().getCurrActivity());
	}

	@Test
	public void cheatToolInstalledReportsAndShowsExitDialogWithoutInit() throws Exception {
		// Installed before the start, so the start's package check finds it.
		install(R.string.huluxia_packname);
		Host.startGame();
		assertTrue(Host.logs("TalkingData").contains(CHEAT));
		assertFalse(Host.logs("TalkingData").contains(TD_INIT));
		assertExitDialog(R.string.zuobiTS);
	}

	@Test
	public void cheatRuleMatchesEachListedNameExactly() throws Exception {
		// Only the device; cheatFound builds the launcher itself.
		Host.device();
		assertTrue(cheatFound(install(R.string.bmsq_packname)));
		assertTrue(cheatFound(install(R.string.shaobing_packname)));
		// a name that only starts like a listed one is no cheat tool, and the game inits
		assertFalse(cheatFound(install("com.huluxia.gametools.lite")));
		assertTrue(Host.logs("TalkingData").contains(TD_INIT));
	}

	@Test
	public void detectConnectedShowsNoConnectionDialogAndReports() throws Exception {
		UnityGamer_Run gamer = Host.gamer(Host.startGame());
		gamer.detectConnected();
		// The dialog and the event are posted to the main looper.
		idle();
		assertExitDialog(R.string.toast_noConnect);
		assertTrue(Host.logs("TalkingData").contains("onEvent offLine {}"));
	}

	@Test
	public void packVersionGoesToUnity() throws Exception {
		UnityGamer_Run gamer = Host.gamer(Host.startGame());
		gamer.getPackVersion();
		// Version name "1.15" and code 15 go to Unity as JSON; getVerCode returns the code as a
		// string.
		assertTrue(Host.unity().contains("_OSCallBack.getVersion({\"versionName\":\"1.15\",\"versionCode\":15})"));
		assertEquals("15", gamer.getVerCode());
	}

	@Test
	public void locationAtStartGoesToUnity() throws Exception {
		Location loc = new Location(LocationManager.NETWORK_PROVIDER);
		loc.setLatitude(31.25);
		loc.setLongitude(121.5);
		// The last network location is set before the start, which reads it.
		shadowOf((LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, loc);
		UnityGamer_Run gamer = Host.gamer(Host.startGame());
		gamer.Sns_Location();
		idle();
		assertTrue(Host.unity().contains("_OSCallBack.getLocation({\"latitude\":31.25,\"longitude\":121.5})"));
	}

	@Test
	public void talkingDataCallsReachTheSdkWithTheirArguments() throws Exception {
		UnityGamer_Run gamer = Host.gamer(Host.startGame());
		gamer.td_OnPurchase("gem", 2, 3.5);
		gamer.td_OnUse("gem", 1);
		gamer.td_onReward(50, "login");
		gamer.sendEvt("evA");
		gamer.sendEvt("evB", "p");
		idle();
		// The reward amount is logged as a double (50.0); one-argument sendEvt logs a null map,
		// two arguments log {name=param}.
		assertTrue(Host.logs("TalkingData").containsAll(java.util.Arrays.asList("onPurchase gem 2 3.5",
				"onUse gem 1", "onReward 50.0 login", "onEvent evA null", "onEvent evB {evB=p}")));
	}

	@Test
	public void missionStatusAndGenderAreMapped() throws Exception {
		UnityGamer_Run gamer = Host.gamer(Host.startGame());
		idle();
		// Clears the start's logs so the list below can be compared exactly.
		ShadowLog.clear();
		gamer.td_OnMission("m0", 0, "c");
		gamer.td_OnMission("m1", 1, "c");
		gamer.td_OnMission("m2", 2, "lost");
		gamer.td_OnMission("m3", 3, "c");
		for (String g : new String[] { "male", "female", "Male", null }) {
			gamer.td_SendGender(g);
		}
		idle();
		// The ANDROID_ID that Host.device sets.
		String id = "setGender 7f3a9c21d4e5b608 ";
		// Status 0 begins, 1 completes, 2 fails with its cause, 3 logs nothing; only "male" and
		// "female" map, "Male" and null give UNKNOW.
		assertEquals(java.util.Arrays.asList("onBegin m0", "onCompleted m1", "onFailed m2 lost",
				id + "MALE", id + "FEMALE", id + "UNKNOW", id + "UNKNOW"), Host.logs("TalkingData"));
	}

	@Test
	public void exitToastPlayerIdAndSettings() throws Exception {
		UnityGamer_Run gamer = Host.gamer(Host.startGame());
		Context app = Host.app();
		gamer.goOn2Exit();
		idle();
		assertEquals(app.getString(R.string.onExitKey), ShadowToast.getTextOfLatestToast());
		gamer.setSN("p42");
		assertEquals("p42", Config.playerID);
		assertEquals(app.getString(R.string.settings_serverip), gamer.getServerIP());
		assertEquals(app.getString(R.string.settings_reserivce), gamer.getResService());
		assertEquals(Build.MODEL, gamer.getMODEL());
		assertEquals("fknpk_default", gamer.getChannel());
		Config.playerID = null;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String install(int name) {
		return install(Host.app().getString(name));
	}

	private static String install(String name) {
		PackageInfo p = new PackageInfo();
		p.packageName = name;
		shadowOf(Host.app().getPackageManager()).installPackage(p);
		return name;
	}

	/** Starts the launcher with the package installed; tells whether it was taken for a cheat tool. */
	private static boolean cheatFound(String pkg) {
		ShadowLog.clear();
		Robolectric.buildActivity(UnityPlayerNativeActivity.class).create();
		shadowOf(Host.app().getPackageManager()).deletePackage(pkg);
		return Host.logs("TalkingData").contains(CHEAT);
	}

	private static void assertExitDialog(int message) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(d);
		assertTrue(d.isShowing());
		assertEquals(Host.app().getString(message), shadowOf(d).getMessage().toString());
	}
}
