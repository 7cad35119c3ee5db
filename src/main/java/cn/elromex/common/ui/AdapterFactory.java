/*
 * Turns a list of value objects into a SimpleAdapter-backed BaseAdapter. Subclasses supply the row
 * maps through getData and the key-to-view-id mapping through getFromTo. getAdapterPair flattens
 * that mapping into the parallel from and to arrays that SimpleAdapter expects. getInstance then
 * hands them to getAdapter, which a subclass may override to build a different adapter.
 */
package cn.elromex.common.ui;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AdapterFactory<T>
{
	private List<T> voList;
	
	/**
	 * Bundles the constructor arguments of a SimpleAdapter so they can be built once and passed on
	 * together.
	 */
	public static class AdapterPair
	{
		private Context context = null;
		private int layout;
		private List<Map<String, Object>> data;
		private String [] from = null; 
		private int [] to = null;
		
		public AdapterPair(Context context, int layout, List<Map<String, Object>> data, String []from, int [] to)
		{ 
			this.context = context;
			this.layout = layout;
			this.data = data;
			this.from = from;
			this.to = to;
		}
		public Context getContext()
		{
			return context;
		}
		public void setContext(Context context)
		{
			this.context = context;
		}
		public int getLayout()
		{
			return layout;
		}
		public void setLayout(int layout)
		{
			this.layout = layout;
		}
		public List<Map<String, Object>> getData()
		{
			return data;
		}
		public void setData(List<Map<String, Object>> data)
		{
			this.data = data;
		}
		public String[] getFrom()
		{
			return from;
		}
		public void setFrom(String[] from)
		{
			this.from = from;
		}
		public int[] getTo()
		{
			return to;
		}
		public void setTo(int[] to)
		{
			this.to = to;
		}
	} 
	public AdapterFactory(List<T> voList)
	{
		super();
		this.voList = voList;
	}
	/**
	 * Builds the pair first and then reuses its data and arrays, while the context and layout come
	 * straight from the arguments.
	 */
	public BaseAdapter getInstance(Context context, int layout)
	{ 
		AdapterFactory.AdapterPair ap = getAdapterPair(context, layout);
		return getAdapter(context, layout, ap.getData(), ap.getFrom(), ap.getTo());
	}
	public AdapterPair getAdapterPair(Context context, int layout)
	{
		List<Map<String, Object>> data = getData(context, voList);
		HashMap<String, Integer> fromto = getFromTo(context);
		
		// One pass over the entry set fills from and to at the same index, so from[i] is the map
		// key shown in view id to[i]. Order follows HashMap iteration, which is harmless because
		// the pairing is kept. An empty mapping yields two empty arrays.
		Set<Map.Entry<String, Integer>> entries = fromto.entrySet();
		String [] from = new String[entries.size()];
		int [] to = new int[entries.size()];
		int index = 0;
		for(Map.Entry<String, Integer> entry : entries)
		{
			from[index] = entry.getKey();
			to[index] = entry.getValue();
			index++;
		}
		
		return new AdapterPair(context, layout, data, from, to);
	}
	/**
	 * Unlike this method, the SimpleAdapter constructor takes data before layout.
	 */
	protected BaseAdapter getAdapter(Context context, int layout, List<Map<String, Object>> data, String []from, int [] to)
	{
		return new SimpleAdapter(context, data, layout, from, to);
	}

	protected abstract List<Map<String, Object>> getData(Context context, List<T> voList);

	protected abstract HashMap<String, Integer> getFromTo(Context context); 
}
