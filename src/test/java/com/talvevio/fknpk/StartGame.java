package com.talvevio.fknpk;

import org.junit.Test;
import org.junit.runner.RunWith;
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
		// Android log lines go to the console, so the game's log shows beside the test output.
		ShadowLog.stream = System.out;
		ActivityController<UnityPlayerNativeActivity> game = Host.startGame();
		// Unity asks the activity for its gamer, then for the pack version, as the game does at start
		Host.gamer(game).getPackVersion();
		// The result of waitFor is not checked, so a timeout still stops the game and prints the
		// count.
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
