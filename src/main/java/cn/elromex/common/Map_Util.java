package cn.elromex.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 经常解析Map中遇到遍历处理，或转换为其他结构的数据
 * 
 * 
 */
public class Map_Util<K, T>
{
	public interface ITraversal<K, T>
	{
		/**
		 * 
		 * 遍历时的处理（用户实现）
		 * 
		 * @param entry
		 *            当前给出的Map节点
		 * @throws Exception
		 *             抛出异常
		 */
		public void traversal(Map.Entry<K, T> entry) throws Exception;
	}

	/**
	 * 将Map转换为List
	 * 
	 * @param hashMap
	 *            原表
	 * @param buffer
	 *            目标链表
	 * @return
	 * @throws Exception
	 *             遍历处理时抛出的异常
	 */
	public List<T> hashMap2List(HashMap<K, T> hashMap, final List<T> buffer)
			throws Exception
	{
		// The buffer is cleared first, so whatever it held before is lost; the same list is filled
		// and returned.
		buffer.clear();

		/* 遍历原表 */
		this.traversal(hashMap, new ITraversal<K, T>()
		{
			@Override
			public void traversal(Map.Entry<K, T> entry) throws Exception
			{
				// Only values are kept, so keys are dropped, and the order follows HashMap
				// iteration, which is not insertion order.
				buffer.add(entry.getValue());
			}
		});

		return buffer;
	}

	/**
	 * 遍历Map中的数据
	 * 
	 * @param hashMap
	 *            原表
	 * @param traversal
	 *            遍历时的处理（用户实现）
	 * @return 返回遍历的节点数
	 * @throws Exception
	 *             抛出异常
	 */
	public int traversal(HashMap<K, T> hashMap, ITraversal<K, T> traversal)
			throws Exception
	{
		// The count covers only entries whose callback returned normally; an exception ends the
		// walk and no count is returned.
		int n = 0;
		/* 获取节点链表 */
		Set<Map.Entry<K, T>> entrys = hashMap.entrySet();
		/* 遍历每一个节点 */
		for (Map.Entry<K, T> entry : entrys)
		{
			/* 处理节点 */
			traversal.traversal(entry);

			n++;
		}
		return n;
	}
}
