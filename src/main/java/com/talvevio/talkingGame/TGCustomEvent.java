/*
 * Sends TalkingDataGA custom events for payment and startup steps through static methods that
 * share no state besides the event-name strings. Each CustomEvent4 method builds a fresh map from
 * getMap with device and network details, adds its own entries, then hands the event name and map
 * to TalkingDataGA.onEvent. The _AliPay variants append that suffix to the base name, so
 * PayRequest becomes PayRequest_AliPay. The CustomEvent1 overloads add no device details.
 */
package com.talvevio.talkingGame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class TGCustomEvent {
	public static String PayRequest = "PayRequest";
	public static String onChargeSuccess = "onChargeSuccess";
	public static String onChargeFail = "onChargeFail";
	public static String PayCode = "PayCode";
	public static String handleMessage = "handleMessage";
	public static String PayInit = "PayInit";
	public static String detectCheat = "detectCheat";	
	public static String offLine = "offLine";
	public static void CustomEvent1(String Event,String key1,String Value1)
	{
		Map<String,Object> map  = new HashMap<String,Object>();
		// A null key sends the event with an empty map, while a non-null key is stored even when
		// its value is null.
		if(key1 != null)
		{
			map.put(key1, Value1);
		}	
		TalkingDataGA.onEvent(Event,map);
	}

	/**
	 * Passes the caller's map straight through.
	 */
	public static void CustomEvent1(String Event,Map<String,Object> map)
	{
		TalkingDataGA.onEvent(Event,map);
	}	
	public static void CustomEvent4StartPay_AliPay(Context c,int waresIndex,int payIndex)
	{
		Map<String,Object> map  = getMap(c);
		// The wares index is the key and the pay index the value, both as text: waresIndex 3 and
		// payIndex 1 give the entry "3" -> "1".
		map.put(String.valueOf(waresIndex), String.valueOf(payIndex));
		TalkingDataGA.onEvent(PayRequest + "_AliPay",map);
	}
	public static void CustomEvent4PayDone_AliPay(Context c)
	{
		Map<String,Object> map  = getMap(c);	
		TalkingDataGA.onEvent(onChargeSuccess + "_AliPay",map);
	}
	public static void CustomEvent4What_AliPay(Context c,String pPAY_FLAG,int pPayWhat)
	{
		Map<String,Object> map  = getMap(c);
		map.put("Result",pPAY_FLAG);
		map.put("What",String.valueOf(pPayWhat));
		TalkingDataGA.onEvent(handleMessage + "_AliPay",map);
	}
	public static void CustomEvent4PayFail_AliPay(Context c,String pCode)
	{
		Map<String,Object> map  = getMap(c);
		// String.valueOf turns a null code into the text "null" rather than a null value.
		map.put("Code",String.valueOf(pCode));
		TalkingDataGA.onEvent(onChargeFail + "_AliPay",map);
	}	
	public static void CustomEvent4StartPay(Context c,int waresIndex,int payIndex)
	{
		Map<String,Object> map  = getMap(c);
		map.put(String.valueOf(waresIndex), String.valueOf(payIndex));
		TalkingDataGA.onEvent(PayRequest,map);
	}
	public static void CustomEvent4PayDone(Context c)
	{
		Map<String,Object> map  = getMap(c);	
		TalkingDataGA.onEvent(onChargeSuccess,map);
	}
	public static void CustomEvent4HandleMessage(Context c,int pPayWhat)
	{
		Map<String,Object> map  = getMap(c);		
		map.put("What",String.valueOf(pPayWhat));
		TalkingDataGA.onEvent(handleMessage,map);
	}
	public static void CustomEvent4PayCode(Context c,int pCode)
	{
		Map<String,Object> map  = getMap(c);
		// PayCode names both the event and the key of the code entry.
		map.put(PayCode,String.valueOf(pCode));
		TalkingDataGA.onEvent(PayCode,map);
	}	
	public static void CustomEvent4InitDone(Context c,String pMsg)
	{
		Map<String,Object> map  = getMap(c);
		map.put("Msg",String.valueOf(pMsg));
		TalkingDataGA.onEvent(PayInit,map);
	}	
	// Collects device and network details attached to every event
	private static Map<String,Object> getMap(Context c)
	{
		String netWorkOperator = null,
				netWorkOperatorName = null,
				simOperator = null,
				phoneType = null,
				androidVer = null,
				countryIso = null,
				networkType = null;
		try
		{		
			// All reads sit in one try, so an exception stops them and leaves every later value
			// null, but the event is still sent.
			TelephonyManager tm =(TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null)
			{
				netWorkOperator = tm.getNetworkOperator();
				netWorkOperatorName = tm.getNetworkOperatorName();
				simOperator = tm.getSimOperator();
				// The phoneType key carries the device id and androidVer the device software
				// version from TelephonyManager.
				phoneType = tm.getDeviceId();
				androidVer = tm.getDeviceSoftwareVersion();
				countryIso = tm.getSimCountryIso();
			}
			ConnectivityManager con=(ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);  
			if(con != null)
			{
				NetworkInfo network = con.getActiveNetworkInfo();
				networkType = network.getTypeName() + " " + network.getSubtypeName();
			}
		}catch(Exception exception)
		{
			exception.printStackTrace();
		}
		Map<String,Object> m = new HashMap<String,Object>();
		try
		{
			// All seven keys are put on every call, with null for anything not read, so each event
			// carries the same key set.
			m.put("phoneType", phoneType);
			m.put("androidVer", androidVer);
			m.put("countryIso", countryIso);
			m.put("netWorkOperator", netWorkOperator);		
			m.put("netWorkOperatorName", netWorkOperatorName);		
			m.put("simOperator", simOperator);
			m.put("networkType", networkType);
		}catch(Exception exception)
		{
			exception.printStackTrace();
		}
			
		return m;
	}
}
