package com.talvevio.fknpk;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
