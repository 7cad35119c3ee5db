package com.talvevio.fknpk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.talvevio.IUnityActivity;
import com.talvevio.UnityGamer;

/**
 * Launcher: builds the Unity player and the gamer that joins it to pay, social and analytics.
 */
public class UnityPlayerNativeActivity extends Activity implements IUnityActivity {
	private UnityGamer_Run gamer = null;
	// what Unity is handed; clearing it leaves the life cycle forwarded to the gamer
	private UnityGamer current = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gamer = new UnityGamer_Run(this, new UnityPlayer(this));
		current = gamer;
		try {
			if (gamer.onCreate(savedInstanceState)) {
				gamer.startWithOutUpdateCheck();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		gamer.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		gamer.onPause();
	}

	@Override
	protected void onDestroy() {
		gamer.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		gamer.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public UnityGamer getCurrActivity() {
		return current;
	}

	@Override
	public void clearCurrActivity() {
		current = null;
	}
}
