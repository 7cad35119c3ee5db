/*
 * Keeps pending order numbers in a private SharedPreferences file named by infoKey, using each
 * order number as the key and its ware id and count as the value. Orders are added, listed, read
 * one at a time and removed. PayTrigger_Base.tryPayAtStart reads the list at start-up to recheck
 * each stored order.
 */
package com.talvevio.pay;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 订单号工具类
 *
 */
public class OrderUtil {
	public final static String infoKey = "OrderUtil";
	/**
	 * Value format joins ware id and count with '#', so ware "w3" bought twice is stored as
	 * "w3#2".
	 */
	private final static String fInfo="%s#%s";
	/**
	 * 添加订单号
	 * @param context
	 * @param exorderno
	 */
	public static void addExorderno(Context context,String exorderno,String waresid,int num){
		// A null order number writes nothing, so no entry is ever created under a null key.
		if(exorderno!=null){
			SharedPreferences sp = context.getSharedPreferences(infoKey, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			
			String info = String.format(fInfo, waresid,num);
			editor.putString(exorderno, info);
			// commit writes synchronously, so the order is stored before the method returns.
			editor.commit();
		}
	}
	/**
	 * 获得缓存中所有商城订单号
	 * @param context
	 * @return
	 */
	public static Set<String> getExordernos(Context context) {
		Set<String> exordernos = new HashSet<String>();
		SharedPreferences sp = context.getSharedPreferences(infoKey, Context.MODE_PRIVATE);
		Map<String, ?> items = sp.getAll();
		if(items!=null&&items.size()>0){
			// Returns the key set of the map from getAll; when the file holds no entries, the new
			// empty set made above is returned instead.
			exordernos= items.keySet();
			for(String key : exordernos){
				
			}
		}
		return exordernos;
	}
	public static String getOneExordernosInfo(Context context,String key){
		SharedPreferences sp = context.getSharedPreferences(infoKey, Context.MODE_PRIVATE);
		// Gives null when the order number is not stored; otherwise gives the "ware#count" string
		// written by addExorderno.
		String info = sp.getString(key, null);
		return info;
	}
	/**
	 * 删除订单号
	 * @param context
	 * @param exorderno
	 */
	public static void delExorderno(Context context,String exorderno){
		if(exorderno!=null){
			SharedPreferences sp = context.getSharedPreferences(infoKey, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.remove(exorderno);
			editor.commit();
		}
	}
	
}
