/*
 * SimpleAdapter that binds rows through a view-holder object of type T instead of its own from/to
 * binding. For a new row view, getHolder supplies a holder, Activity_Util.fillID fills its fields,
 * and the holder is stored as the view's tag. Recycled views reuse that tag, and initView then
 * binds the row's map into the holder.
 */
package cn.elromex.common.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import cn.elromex.common.Activity_Util;

import java.util.List;
import java.util.Map;

public abstract class SimpleAdapterPlus<T> extends SimpleAdapter 
{
	protected LayoutInflater mInflater;
	protected List<Map<String,Object>> data = null;
	protected Context context = null;
	protected int resource = 0;
	public SimpleAdapterPlus(Context context, List<Map<String, Object>> data,
			int resource, String[] from, int[] to) 
	{
		super(context, data, resource, from, to);
		mInflater = LayoutInflater.from(context);
		this.data = data; 
		this.context = context;
		this.resource = resource;
	} 
	/**
	 * Exceptions are printed and swallowed, and convertView is returned in whatever state it
	 * reached.
	 */
	public View getView(int position, View convertView, ViewGroup parent)
    {
		try
		{
	        T viewHolder = null;
	        if (convertView == null) 
	        {
	        	convertView = mInflater.inflate(resource, null);
	            viewHolder = getHolder();
	            // The context is cast to Activity here, so a non-Activity context throws and is
	            // caught below.
	            Activity_Util.fillID((Activity)context, convertView, viewHolder, null);
	            convertView.setTag(viewHolder);
	        } 
	        else 
	        {
	        	viewHolder = (T) convertView.getTag();
	        } 
	        Map<String, Object> data = this.data.get(position); 
	        initView(data, viewHolder, convertView);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
        return convertView;
    }
	public List<Map<String, Object>> getData()
	{
		return data;
	}
	protected abstract void initView(Map<String, Object> data, T viewHolder, View convertView);
	protected abstract T  getHolder();
}
