package com.talvevio.push;

import android.content.Context;

/**
 * Base of the pushers; holds the context they schedule with.
 */
public class IPusher {
	private Context context = null;

	public IPusher(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
