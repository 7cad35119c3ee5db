/*
 * Holds the pay-type names, Unity callback keys and format strings shared by the pay classes, and
 * loads one pay config per provider from the app's assets. init lists the top-level assets whose
 * names start with "pay_" and parses each with Gson into a Vo_App. It stamps each config with the
 * company name, game name, phone number and channel, then stores it in appInfo under the name left
 * after stripping "pay_" and ".json".
 */
package com.talvevio.pay;

import android.content.Context;
import android.content.res.AssetManager;

import cn.elromex.common.io.FileCommon;

import com.google.gson.Gson;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Ware;
import com.talvevio.ycmsdk.pay.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Pay_R {
	/**
	 * Compared with the float price parsed from a ware's config; a price equal to the limit still
	 * counts as within it.
	 */
	public static final int maxPayByTel=30;
	public static final String PayType_Auto = "PayType_Auto";
	public static final String PayType_AliPay = "alipay";
	public static final String PayType_PhonePay = "PayType_PhonePay";
	public static final String PayType_PhonePay_MM = "PayType_PhonePay_MM";
	public static final String PayType_PhonePay_UN = "PayType_PhonePay_UN";
	public static final String PayType_Un = "UN";
	public static final String PayType_EGameFee = "EGameFee";
	public static final String PayType_UUCun = "uucun";
	
	public static final String UNITYKEY_CALLBACKOBJ ="_OSCallBack";
	public static final String UnityKey_DEL_EXORDERNO = "delExorderno";
	public static final String UnityKey_ON_PAY_SUCCESS = "onPaySuccess";
	public static final String UnityKey_ON_PAY_FAIL = "onPayFail";
	public static final String UnityValue_ON_PAY_FAIL = "Fail";
	
	
	
	public static final String notifyParam_Check = "check";
	
	public static final String Pay_NoExites_C = "C#";
	public static final String Pay_OverTime_B = "B#";
	/**
	 * Both templates join two values with '#', so "a" and "b" give "a#b".
	 */
	public static final String id_channel="%s#%s";
	
	public static final String cpprivateinfo_template="%s#%s";
	
	public static final int PRODUCT_NUM = 1;
	
	private static final String STR_PAY = "pay_";
	private static final String STR_JSON = ".json";
	
	
	/**
	 * Shared mutable map from provider name to config. init adds to it without clearing it, so a
	 * second init replaces entries with matching keys and keeps the rest.
	 */
	public static final HashMap<String, Vo_App> appInfo = new HashMap<String, Vo_App>();
	public static final Gson gSon = new Gson();

	public static void init(Context context,String channel,String gameName) throws IOException{
		AssetManager am = context.getAssets();
		List<String> fns = getPayFileNames(am);
		String companyName = context.getString(R.string.c_name);
		String tel = context.getString(R.string.tel);
		for(String fn : fns){
			// An IOException from any file ends init, while configs from files read earlier stay
			// in appInfo.
			Vo_App app = getAppInfo(channel, gameName, am, companyName, tel, fn);
			
			String key = getProvidersNameByFileName(fn);
			// Only a non-empty name is stored; a file named exactly "pay_.json" yields an empty
			// name and is skipped.
			if(key!=null&&key.length()>0)
				appInfo.put(key, app);
		}
	}

	public static Vo_App getAppInfo(String channel, String gameName,
			AssetManager am, String companyName, String tel, String fn)
			throws IOException {
		Vo_App app = getAppVoFromFile(am, fn);
		app.setCompanyName(companyName);
		app.setGameName(gameName);
		app.setTel(tel);
		app.setChannel(channel);
		
		HashMap<Integer, Vo_Ware> data = app.getWaresData();
		Set<Map.Entry<Integer, Vo_Ware>> entries = data.entrySet();
		for(Map.Entry<Integer, Vo_Ware> entry : entries){
			// Every ware in the config gets the same phone number taken from resources.
			entry.getValue().setTelNumber(tel);
		}
		return app;
	}

	private static Vo_App getAppVoFromFile(AssetManager am, String fileName)
			throws IOException {
		InputStream inputStream = am.open(fileName);
		String data = FileCommon.ReadTxtFile(inputStream);
		
		inputStream.close();
		
		return gSon.fromJson(data, Vo_App.class);
	}

	public static String getProvidersNameByFileName(String fn) {
		// For example, "pay_chinamobile.json" gives "chinamobile", the key the pay trigger uses
		// for lookups.
		return fn.replace(STR_JSON, "").replace(STR_PAY, "").trim();
	}

	public static List<String> getPayFileNames(AssetManager am) throws IOException {
		List<String> data = new ArrayList<String>();
		
		// Lists only the asset root, so files inside asset subfolders are never found.
		String[] files = am.list("");
		for(String str : files){
			if(str.startsWith(STR_PAY))
			data.add(str);
		}
		
		return data;
	}
	
}
