package com.talvevio.fknpk;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import gameserver.GameServer;

/**
 * Starts the app under Robolectric, its Android host: mvn -B test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Host.online(true);
		Host.grantPermissions();
		Host.startServer();
		ActivityController<UnityPlayerNativeActivity> game = Robolectric
				.buildActivity(UnityPlayerNativeActivity.class).create(new Bundle()).start().resume();
		Host.waitFor(25000, new Host.Condition() {
			@Override
			public boolean holds() {
				return !GameServer.getRecords().isEmpty();
			}
		});
		game.pause().stop().destroy();
		System.out.println("StartGame: the game server received " + GameServer.getRecords().size() + " record(s)");
	}
}
