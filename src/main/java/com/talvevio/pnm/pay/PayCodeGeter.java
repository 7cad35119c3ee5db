package com.talvevio.pnm.pay;

import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Ware;

import java.util.HashMap;

/**
 * This game's SMS purchase settings: app id, app key and the wares with their pay codes.
 */
public class PayCodeGeter {
	public static final String APPID = "300008812345";
	public static final String APPKEY = "8D2F6C41B7A93E05";

	// One entry per ware index; prices in yuan
	private static final String[] PAYCODES = {
		"30000881234501", "30000881234502", "30000881234503", "30000881234504"
	};
	private static final String[] NAMES = {
		"60金币", "130金币", "200金币", "350金币"
	};
	private static final String[] PRICES = {
		"2", "4", "6", "10"
	};
	private static final String[] DESCS = {
		"获得60金币", "获得130金币", "获得200金币", "获得350金币"
	};

	/**
	 * Builds a new Vo_App on each call, with the wares keyed by index and the given tel on each.
	 */
	public static Vo_App getAppInfo(String channel, String companyName, String gameName, String tel) {
		Vo_App app = new Vo_App(APPID, APPKEY, null, channel, companyName, gameName, tel);
		HashMap<Integer, Vo_Ware> wares = app.getWaresData();
		for (int i = 0; i < PAYCODES.length; i++) {
			wares.put(i, new Vo_Ware(i, PAYCODES[i], NAMES[i], PRICES[i], tel, DESCS[i]));
		}
		return app;
	}
}
