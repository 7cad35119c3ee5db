package cn.elromex.common;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类用来制作程序的泛型
 * 
 * 
 */
public class Generic
{
	/**
	 * Values are copied by matching public field names only; a type mismatch on a pair throws and
	 * that pair is skipped, so vo2 may be only partly updated.
	 */
	public static Object copyVo(Object vo1, Object vo2)
			throws IllegalArgumentException, IllegalAccessException
	{
		Field[] fields_vo1 = vo1.getClass().getFields();
		Field[] fields_vo2 = vo2.getClass().getFields();

		for (Field field1 : fields_vo1)
		{
			for (Field field2 : fields_vo2)
			{
				try
				{
					// The inner loop is quadratic in field counts, which matters only for very
					// wide classes.
					if (field1.getName().compareTo(field2.getName()) == 0)
					{
						field2.set(vo2, field1.get(vo1));
					}
				} catch (Exception e)
				{
				}
			}
		}

		return vo2;
	}

	/**
	 * 判断一个类实现的接口、父接口或父类接口是否包括指定接口
	 * 
	 * @param object
	 * @param Interface
	 * @return
	 */
	public static boolean hasInterface(Object object, Class Interface)
	{
		// Starts from the object's runtime class; interfaces declared on it or on its superclasses
		// count, and so do the interfaces those interfaces extend.
		return hasInterface_Recursive(object.getClass(), Interface);
	}

	/**
	 * 判断一个类实现的接口、父接口或父类接口是否包括指定接口(注意，本方法不是处理Object自身的接口的)
	 * 
	 * @param clas
	 * @param Interface
	 * @return
	 */
	public static boolean hasInterface_Recursive(Class clas, Class Interface)
	{
		// 如果为空则不继续
		if (clas == null || Interface == null)
		{
			return false;
		}

		// Object不计算接口
		if (same_Obj_Class(clas, Object.class))
		{// 如果为Object则不去判断接口
			// Recursion ends at Object or at a null superclass, which occurs for interfaces and
			// primitives.
			return false;
		}

		/* 先本身，再扩展 */
		// 处理该生成的接口
		Class[] interfaces_local = clas.getInterfaces();
		// 直接父类接口
		for (Class in : interfaces_local)
		{
			if (same_Obj_Class(in, Interface) || hasInterface_Recursive(in, Interface))
			{
				return true;
			}
		}

		// 父类接口
		Class Superclass = clas.getSuperclass();

		return hasInterface_Recursive(Superclass, Interface);
	}

	/**
	 * 判断两个对象是否相同
	 * 
	 * @param t1
	 * @param t2
	 * @return
	 */
	public static boolean same(Object t1, Object t2)
	{
		// Two nulls give false; classes are compared by name, which anonymous and local classes
		// have too.
		boolean bool = t1 != null && t2 != null;
		if (bool)
		{
			String ctn_t1 = t1.getClass().getName();
			String ctn_t2 = t2.getClass().getName();
			bool = bool && ctn_t1.compareTo(ctn_t2) == 0;
		}
		return bool;
	}

	/**
	 * 判断两个Class对象是否相同
	 * 
	 * @param t1
	 * @param t2
	 * @return
	 */
	public static boolean same_Obj_Class(Class t1, Class t2)
	{
		boolean bool = t1 != null && t2 != null;
		if (bool)
		{
			String ctn_t1 = t1.getName();
			String ctn_t2 = t2.getName();
			bool = bool && ctn_t1.compareTo(ctn_t2) == 0;
		}
		return bool;
	}

	/**
	 * 清理对象，将类型不是字符串、整形、小数和布尔型的字段赋值为null
	 * 
	 * @param obj
	 * 
	 */
	public static void clear(Object obj)
	{
		if (obj != null)
		{
			// Only public fields are cleared; a primitive field such as int fails in set(null),
			// and the error is swallowed.
			Field[] fields = obj.getClass().getFields();
			for (Field field : fields)
			{
				try
				{
					if (willClear(field.getType()))
					{// 如果允许处理则进行字段清空(类型不是字符串、整型、小数或逻辑型)
						field.set(obj, null);
					}
				} catch (Exception e)
				{
				}
			}
		}
	}

	/**
	 * 当处理清理Object时候判断是否处理
	 */
	private static boolean willClear(Class clas)
	{

		// The boxed types String, Integer, Long, Float, Double and Boolean are kept; the primitives
		// are still reported as clearable.
		boolean flag = true;
		/* 字符串类型 */
		flag = flag && clas.getName().compareTo(String.class.getName()) != 0;
		/* 整数类型 */
		flag = flag && clas.getName().compareTo(Integer.class.getName()) != 0;
		flag = flag && clas.getName().compareTo(Long.class.getName()) != 0;
		/* 小数类型 */
		flag = flag && clas.getName().compareTo(Float.class.getName()) != 0;
		flag = flag && clas.getName().compareTo(Double.class.getName()) != 0;
		/* 布尔类型 */
		flag = flag && clas.getName().compareTo(Boolean.class.getName()) != 0;

		return flag;
	}

	/**
	 * 转换简单的Json到对象
	 * 
	 * @param jb
	 * @param Object
	 * @param isUpChar
	 * @return
	 * @throws JSONException
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	public static Object fromSimpleJson(JSONObject jb, Object Object,
			boolean isUpChar) throws JSONException, IllegalArgumentException,
			IllegalAccessException
	{
		Field[] fields = Object.getClass().getFields();
		for (Field field : fields)
		{
			// Every public field must have a key in the JSON, for example "NAME" for field name
			// when isUpChar is true; a missing key throws JSONException and stops the fill
			// partway.
			Object tmp = jb
					.get(isUpChar ? field.getName().toUpperCase() : field
							.getName());
			field.set(Object, tmp);
		}

		return Object;
	}

}
