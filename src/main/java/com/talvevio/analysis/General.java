package com.talvevio.analysis;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Device and time values for the analytics records.
 */
public class General {
	/**
	 * Same form as Config.Publicdate.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Wi-Fi MAC address, or null when Wi-Fi gives none.
	 */
	public static String getLocalMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifi == null)
			return null;
		WifiInfo info = wifi.getConnectionInfo();
		return info == null ? null : info.getMacAddress();
	}

	public static String getNowStringDate() {
		return formatDate(new Date());
	}

	/**
	 * First install time of this package; null when the package info cannot be read.
	 */
	public static String getInstallDateTime(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return formatDate(new Date(info.firstInstallTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String formatDate(Date date) {
		return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
	}
}
