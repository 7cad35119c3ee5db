// Stand-in for the Umeng social SDK: a single sign-on handler, found again by its request code
// when the sign-on activity returns. The callback is only logged.
package com.umeng.socialize.controller;

import android.content.Intent;
import android.util.Log;

public class UMSsoHandler {

	private static final String TAG = "UMSocial";

	private final int requestCode;

	protected UMSsoHandler(int requestCode) {
		this.requestCode = requestCode;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, getClass().getSimpleName() + " authorizeCallBack requestCode=" + requestCode
				+ " resultCode=" + resultCode + " data=" + data);
	}
}
