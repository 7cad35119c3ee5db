package cn.elromex.common;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 手机卡信息：IMEI、本机号码、运营商
 *
 */
public class SIMCardInfo {
	public static final String CHINAMOBILE = "chinamobile";
	public static final String CHINAUNICOM = "chinaunicom";
	public static final String CT = "ct";
	public static final String NOCARD = "nocard";

	private TelephonyManager telephonyManager = null;

	public SIMCardInfo(Context context) {
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 设备号；不可读时（无权限等）返回null
	 */
	public String getIMEI() {
		try {
			return telephonyManager.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 本机号码（卡1）；不可读时返回null
	 */
	public String getNativePhoneNumber() {
		try {
			return telephonyManager.getLine1Number();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 运营商名，按IMSI前5位判断；无卡、卡未就绪、无IMSI或未知运营商时为"nocard"，不会返回null
	 */
	public String getProvidersName() {
		String imsi = null;
		try {
			if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
				imsi = telephonyManager.getSubscriberId();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (imsi == null) {
			return NOCARD;
		}
		if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
			return CHINAMOBILE;
		} else if (imsi.startsWith("46001")) {
			return CHINAUNICOM;
		} else if (imsi.startsWith("46003")) {
			return CT;
		}
		return NOCARD;
	}
}
