/*
 * Stand-in for the TalkingData game analytics SDK: every call is logged under the tag
 * "TalkingData" with its arguments, so runs and tests can read what the game reported.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
	static final String TAG = "TalkingData";

	static void log(String call) {
		Log.i(TAG, call);
	}

	/**
	 * Only logs; the real SDK starts reporting to TalkingData's servers.
	 */
	public static void init(Context context, String appId, String channelId) {
		log("init " + appId + " " + channelId);
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void onResume(Activity activity) {
		log("onResume " + activity.getClass().getSimpleName());
	}

	public static void onPause(Activity activity) {
		log("onPause " + activity.getClass().getSimpleName());
	}

	public static void onEvent(String eventId, Map<String, Object> params) {
		log("onEvent " + eventId + " " + params);
	}
}
