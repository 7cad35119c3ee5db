/*
 * Resolves Android resource ids by reflection on the generated R nested classes named
 * "package.R$type", and returns -1 when nothing matches.
 */
package cn.elromex.common;

import java.lang.reflect.Field;

/**
 * R文件辅助类
 *
 */
public class R_Util {
	private static final String R = "R$";
	private static final String AT_SIGN = "@";
	private static final String SLASH = "/";
	private static final String DOT = ".";
	/**
	 * 
	 * @param resID
	 * @param packageName 包路径
	 * @return
	 * @throws SecurityException
	 * @throws NoSuchFieldException
	 * @throws ClassNotFoundException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static int getR_IntValue(String resID, String packageName)
			throws SecurityException, NoSuchFieldException,
			ClassNotFoundException, IllegalArgumentException,
			IllegalAccessException {
		int resStringId = -1;
		// With "@string/name" and package "p", tmp becomes "p.R$string/name", giving class
		// "p.R$string" and field "name". Input that does not start with "@" or has no slash
		// returns -1.
		if (resID.startsWith(AT_SIGN) && resID.contains(SLASH)) {
			String tmp = packageName + DOT + resID.replace(AT_SIGN, R);
			String fieldName = tmp.substring(tmp.indexOf(SLASH) + 1,
					tmp.length());
			String className = tmp.substring(0, tmp.indexOf(SLASH));
			Class<?> rClass = Class.forName(className);
			Field field = rClass.getField(fieldName);
			resStringId = field.getInt(null);
		}
		return resStringId;
	}
	/**
	 * 获取指定类id
	 * @param name id名字
	 * @param clsName 类名字 比如drawable string
	 * @param packageName 包路径
	 * @return 
	 */
	public static int getR_IntValueByClassName(String name,String clsName,String packageName) {
		// Null arguments and every reflection error give -1.
		try {
			if (name != null && clsName != null && packageName != null) {			
				String fullPath = packageName + DOT + R + clsName;
				Class<?> rClass = Class.forName(fullPath);
				Field field = rClass.getField(name);
				return field.getInt(null);
			}
		} catch (Exception e) {
		}
		return -1;
	}
	
	/**
	 * Returns the public fields of the named R nested class; lookup errors propagate.
	 */
	public static Field[] getR_Fields(String clsName,String packageName) throws SecurityException, ClassNotFoundException {
		String fullPath = packageName + DOT + R + clsName;
		Class<?> rClass = Class.forName(fullPath);
		return 	rClass.getFields();
	}
}
