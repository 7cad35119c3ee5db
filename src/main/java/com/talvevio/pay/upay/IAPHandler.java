package com.talvevio.pay.upay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Main-thread handler for the SMS purchase SDK messages; the init result (INIT_FINISH, text in
 * obj) is logged.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	private static final String TAG = "IAPHandler";

	/**
	 * The context is not kept, so the handler does not hold the activity.
	 */
	public IAPHandler(Context context) {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case INIT_FINISH:
			Log.d(TAG, String.valueOf(msg.obj));
			break;
		default:
			break;
		}
	}
}
