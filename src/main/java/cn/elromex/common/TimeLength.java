package cn.elromex.common;

/**
 * 统计时间长度（毫秒）
 *
 */
public class TimeLength
{
	private long markTime = System.currentTimeMillis();

	/**
	 * 标记当前时间点
	 */
	public void mark()
	{
		markTime = System.currentTimeMillis();
	}

	/**
	 * 距上次标记的毫秒数
	 */
	public long getTimeLen()
	{
		return System.currentTimeMillis() - markTime;
	}

	/**
	 * 距上次标记的毫秒数，并重新标记
	 */
	public long getTimeLenAndMark()
	{
		long now = System.currentTimeMillis();
		long len = now - markTime;
		markTime = now;
		return len;
	}
}
