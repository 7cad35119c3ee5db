/*
 * Stores values in the default SharedPreferences, with keys taken from string resources. Event
 * times are stored as longs, and a missing value reads as -1. Collections are kept as one string
 * in which every item is followed by SEPARATOR, and new items are placed before the old ones.
 * Every write calls commit.
 */
package cn.elromex.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存key-value到文件系统
 * 
 */
public class Preferences_Util {
	/**
	 * 记录事件首次发生的时间，froce为true时更新为当前时间
	 * 
	 * @param context
	 * @param rid
	 * @param froce
	 * @return 记录的时间
	 */
	public static long occur(Context context, int rid, boolean froce) {
		String key = context.getString(rid);
		return occur(context, key, froce);
	}

	/**
	 * 记录事件首次发生的时间，froce为true时更新为当前时间
	 * 
	 * @param context
	 * @param key
	 * @param froce
	 * @return 记录的时间
	 */
	public static long occur(Context context, String key, boolean froce) {
		// The first call finds -1, stores the current time and returns it. Later calls return that
		// stored time unchanged unless froce is true, in which case the time is overwritten.
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		long preVal = checkOccur(settings, key);
		if (preVal < 0 || froce) {
			Editor editor = settings.edit();
			editor.putLong(key, System.currentTimeMillis());
			editor.commit();
		}
		// The value is read back from settings instead of returning the time just written.
		return checkOccur(settings, key);

	}

	/**
	 * 记录事件首次发生的时间
	 * 
	 * @param context
	 * @param rid
	 * @return 记录的时间
	 */
	public static long occur(Context context, int rid) {
		return occur(context, rid, false);
	}

	/**
	 * @param context
	 * @param rid
	 * @return 取得记录的时间，不存在返回-1
	 */
	public static long checkOccur(Context context, int rid) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String key = context.getString(rid);
		return checkOccur(settings, key);
	}

	/**
	 * @param settings
	 * @param key
	 * @return 取得记录的时间，不存在返回-1
	 */
	public static long checkOccur(final SharedPreferences settings,
			final String key) {
		return settings.getLong(key, -1);
	}

	/**
	 * Contains no regex metacharacters, so the split in getCollections matches it literally.
	 */
	private static final String SEPARATOR = "@@@@@";

	/**
	 * 添加数据到集合map
	 * 
	 * @param context
	 * @param rid
	 *            资源文件中定义的key
	 * @param data
	 *            要添加的数据
	 */
	public static void add2Collections(Context context, int rid, String... data) {
		// With "a@@@@@" stored, adding "b" stores "b@@@@@a@@@@@". Duplicates are kept.
		List<String> list = getList(context, rid, data);
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String key = context.getString(rid);
		Editor editor = settings.edit();
		StringBuffer sBuffer = new StringBuffer();
		for (String item : list) {
			sBuffer.append(item).append(SEPARATOR);
		}
		editor.putString(key, sBuffer.toString());
		editor.commit();
	}

	/**
	 * Puts the new items first and then the stored ones, which fixes the saved order.
	 */
	private static List<String> getList(Context context, int rid, String[] data) {
		List<String> list = new ArrayList<String>();
		// 从偏好取得数据
		String[] dataNow = getCollections(context, rid);
		// 添加新加数据
		for (String item : data) {
			list.add(item);
		}
		// 添加原存储数据
		for (String item : dataNow) {
			list.add(item);
		}
		return list;
	}

	/**
	 * 删除集合map中指定key-value
	 * 
	 * @param context
	 * @param rid
	 *            资源文件中定义的key
	 * @param delData
	 *            要删除的key对应的value列表
	 */
	public static void delFromCollections(Context context, int rid,
			String[] delData) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String key = context.getString(rid);
		// 取偏好
		String dataString = settings.getString(key, "");
		// Removes every occurrence of the item followed by the separator using a plain substring
		// replace.
		for (String item : delData) {
			String string = item + SEPARATOR;
			dataString = dataString.replace(string, "");
		}
		Editor editor = settings.edit();
		editor.putString(key, dataString);
		editor.commit();
	}

	/**
	 * 取得集合map对应key对阳的value列表
	 * 
	 * @param context
	 * @param rid
	 *            资源文件中定义的key
	 * @return 字符串列表 ,出错返回null
	 */
	public static String[] getCollections(Context context, int rid) {
		String[] split = null;
		try {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			String key = context.getString(rid);
			String dataString = settings.getString(key, "");
			// One trailing separator is stripped before splitting, so "b@@@@@a@@@@@" gives ["b",
			// "a"]. Exceptions give null.
			if (dataString.endsWith(SEPARATOR)) {
				dataString = dataString.substring(0, (dataString.length()
						- SEPARATOR.length()));
			}
			split = dataString.split(SEPARATOR);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return split;
	}

	public static void addString(Context context, int rid, String data) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String key = context.getString(rid);
		Editor editor = settings.edit();
		// The remove and the put are in the same editor and are committed together.
		editor.remove(key);
		editor.putString(key, data);
		editor.commit();
	}

	public static String getString(Context context, int rid, String dStr) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String key = context.getString(rid);
		return settings.getString(key, dStr);
	}

	/**
	 * 删除
	 * 
	 * @param context
	 * @param rid
	 *            资源文件中定义的key
	 * @return 是否原先存在此项
	 */
	public static boolean del(Context context, int rid) {
		boolean res = false;
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String key = context.getString(rid);
		// Returns true only when the key existed and was removed.
		if (settings.contains(key)) {
			Editor editor = settings.edit();
			editor.remove(key);
			editor.commit();
			res = true;
		}
		return res;
	}

}
