// Stand-in for the Umeng social SDK: tells whether a platform is authorised for this app,
// from the record that UMSocialService.login / deleteOauth keep in SharedPreferences.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMInfoAgent {

	static final String PREFS_OAUTH = "umeng_socialize_oauth";

	public static boolean isOauthed(Context context, SHARE_MEDIA media) {
		if (context == null || media == null) {
			return false;
		}
		return context.getSharedPreferences(PREFS_OAUTH, Context.MODE_PRIVATE)
				.getBoolean(media.name(), false);
	}
}
