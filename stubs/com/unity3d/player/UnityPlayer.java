/*
 * Stand-in for the Unity engine's player: no engine runs here. It gives the activity a plain
 * view to show and logs each message that the app sends to the game.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class UnityPlayer {
	private View view;

	public UnityPlayer(Activity activity) {
		view = new View(activity);
		view.setFocusable(true);
	}

	public View getView() {
		return view;
	}

	/**
	 * Only logs here; Unity instead calls the named method on the named game object.
	 */
	public static void UnitySendMessage(String gameObject, String method, String data) {
		Log.i("Unity", gameObject + "." + method + "(" + data + ")");
	}
}
