package cn.elromex.common;

import java.util.HashMap;

/**
 * 统计多个时间长度
 * 
 * 
 */
public class MultiTimeLength
{
	private HashMap<Integer, TimeLength> map = null;

	/**
	 * 构造方法
	 */
	public MultiTimeLength()
	{
		map = new HashMap<Integer, TimeLength>();

	}

	/**
	 * 标记一个时间点
	 * 
	 * @param tag
	 *            标记
	 */
	public void mark(Integer tag)
	{
		// Marking a tag a second time reuses its TimeLength, so the earlier mark is passed on to
		// that object rather than a new one being made.
		if (!map.containsKey(tag))
		{
			map.put(tag, new TimeLength());
		}

		map.get(tag).mark();
	}

	/**
	 * 获取时间长度，未标记过则返回-1
	 * 
	 * @param tag
	 *            标记
	 */
	public long getTimeLen(Integer tag)
	{
		if (!map.containsKey(tag))
		{
			// -1 stands for a tag that was never marked, so callers must test it before using the
			// value as a duration.
			return -1;
		}

		return map.get(tag).getTimeLen();
	}

	public long getTimeLenAndMark(Integer tag)
	{
		if (!map.containsKey(tag))
		{
			return -1;
		}
		return map.get(tag).getTimeLenAndMark();
	}

}
