package cn.elromex.common;

/**
 * 缓存类
 * @param <T>
 */
public abstract class ObjBuffer<T> {
	/**
	 * Holds the result of the first non-null getObj() call.
	 */
	private Object buffer = null;
	/**
	 * 
	 * @return 获取对象
	 */
	public abstract Object getObj();

	/**
	 * 
	 * @return 缓存到的对象
	 */
	@SuppressWarnings("unchecked")
	public T getBufferData() {
		// Computes the value on first use. A null result is not cached, so getObj runs again on
		// the next call.
		if (buffer == null) {
			buffer = getObj();
		}
		return (T) buffer;
	}
}
