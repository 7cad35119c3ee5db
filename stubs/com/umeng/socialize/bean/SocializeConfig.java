// Stand-in for the Umeng social SDK: a service's configuration (SSO handlers by request code,
// WeChat app id and content URL, toast flag). Nothing is sent anywhere; changes are logged.
package com.umeng.socialize.bean;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.controller.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {

	private static final String TAG = "UMSocial";

	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();
	private String wxAppId;
	private String wxContentUrl;
	private String wxCircleAppId;
	private String wxCircleContentUrl;
	private boolean toast = true;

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
		wxAppId = appId;
		wxContentUrl = contentUrl;
		Log.i(TAG, "supportWXPlatform appId=" + wxAppId + " url=" + wxContentUrl);
	}

	public void supportWXCirclePlatform(Context context, String appId, String contentUrl) {
		wxCircleAppId = appId;
		wxCircleContentUrl = contentUrl;
		Log.i(TAG, "supportWXCirclePlatform appId=" + wxCircleAppId + " url=" + wxCircleContentUrl);
	}

	public void openToast() {
		toast = true;
		Log.i(TAG, "toast=" + toast);
	}

	public void closeToast() {
		toast = false;
		Log.i(TAG, "toast=" + toast);
	}
}
