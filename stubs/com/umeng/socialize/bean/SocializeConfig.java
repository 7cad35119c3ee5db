// Stand-in for the Umeng social SDK: a service's configuration (SSO handlers by request code,
// WeChat registration and toast switches are only logged).
package com.umeng.socialize.bean;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.controller.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {

	private static final String TAG = "UMSocial";

	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();

	/**
	 * Registers the handler under its request code, replacing any handler with the same code.
	 */
	public void setSsoHandler(UMSsoHandler handler) {
		if (handler == null) {
			return;
		}
		ssoHandlers.put(Integer.valueOf(handler.getRequestCode()), handler);
	}

	/**
	 * The handler registered for this request code, or null.
	 */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(Integer.valueOf(requestCode));
	}

	public void supportWXPlatform(Context context, String appId, String contentUrl) {
		Log.i(TAG, "supportWXPlatform appId=" + appId + " url=" + contentUrl);
	}

	public void supportWXCirclePlatform(Context context, String appId, String contentUrl) {
		Log.i(TAG, "supportWXCirclePlatform appId=" + appId + " url=" + contentUrl);
	}

	public void openToast() {
		Log.i(TAG, "toast=true");
	}

	public void closeToast() {
		Log.i(TAG, "toast=false");
	}
}
