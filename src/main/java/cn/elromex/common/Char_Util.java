package cn.elromex.common;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 字符类的Object处理帮助类
 * 
 */
public abstract class Char_Util
{
	/**
	 * 编码类型
	 */
	private String codeType = null;

	/**
	 * @param codeType
	 *            编码类型
	 */
	public Char_Util(String codeType)
	{
		this.codeType = codeType;
	}

	/**
	 * 判断是否处理[子类需要实现]
	 * 
	 * @param field
	 * @param value
	 * @return
	 */
	public abstract boolean willProcess(Field field, Object value);

	protected abstract String process(String codeType, String value)
			throws UnsupportedEncodingException;

	/**
	 * Only public String fields are rewritten, and only when willProcess returns true; a null
	 * value with ok true throws in toString, which is printed and skipped.
	 */
	public Object processVoObject(Object aim)
	{
		if (aim != null)
		{
			// 获取对象字段
			Field[] fields = aim.getClass().getFields();
			for (Field field : fields)
			{
				try
				{
					// 获取字段
					Object value = field.get(aim);
					// 判断是否应该处理
					boolean ok = willProcess(field, value);

					// 仅仅对字符串处理
					if (field.getType().getName()
							.compareTo(String.class.getName()) == 0)
					{
						if (ok)
						{
							// 按照编码处理
							String string = process(codeType, value.toString());
							// 设置值
							field.set(aim, string);
						}
					}
				} catch (Exception e)
				{
					// A failure on one field is logged and the loop continues, so the object can
					// end up partly processed.
					e.printStackTrace();
				}
			}
			return aim;
		} else
		{
			return aim;
		}
	}

	public List<?> processVoList(List<?> list)
	{
		for (Object object : list)
		{
			processVoObject(object);
		}

		return list;
	}

	public HashMap<String, Object> processVoObject(HashMap<String, Object> aims)
	{
		if (aims != null)
		{
			Set<Map.Entry<String, Object>> entrySet = aims.entrySet();
			for (Map.Entry<String, Object> entry : entrySet)
			{
				// Values are processed in place and written back into the same entry; a null value
				// stays null.
				entry.setValue(processVoObject(entry.getValue()));
			}

			return aims;
		}

		return null;
	}
}
