/*
 * Shows an inflated layout as a pseudo-dialog by adding it to a FrameLayout inside the activity,
 * without opening a window. Each show pushes the instance onto the shared static DialogStack and
 * each dismiss pops an entry, so dismissTop can close the most recently shown one. An optional
 * listener is told before the view is added, after it is added, and before it is removed.
 */
package cn.elromex.common.ui;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Stack;

public class AsynchronousDialog
{
	/**
	 * Shared by all instances; dismiss pops whichever entry is on top rather than searching for
	 * itself, so dismissals are expected in reverse order of showing.
	 */
	public static Stack<AsynchronousDialog> DialogStack = new Stack<AsynchronousDialog>();
	protected FrameLayout frameLayout = null;
	protected View layout = null; 
	protected AsynchronousDialogListener asynchronousDialogListener = null;
	protected LayoutInflater inflater = null;
	protected Activity activity = null;
	private boolean showed = false;
	
	/**
	 * The layout is inflated without a parent and only attached when show runs, and FrameID must
	 * name a FrameLayout in the activity's current content view.
	 */
	public AsynchronousDialog(Activity activity,int FrameID, int layoutID)
	{
		super();
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		layout = inflater.inflate(layoutID, null);
		frameLayout = (FrameLayout)activity.findViewById(FrameID);
	}
    public AsynchronousDialog(Activity activity,int FrameID, int layoutID, AsynchronousDialogListener asynchronousDialogListener)
    {
        super();
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        layout = inflater.inflate(layoutID, null);
        frameLayout = (FrameLayout)activity.findViewById(FrameID);
        
        this.asynchronousDialogListener = asynchronousDialogListener;
    }
    /**
     * INVISIBLE keeps the view's space in the frame, unlike the GONE set by dismiss.
     */
    public void hide(boolean isHide)
    {
    	layout.setVisibility(isHide ? View.INVISIBLE : View.VISIBLE); 
    }
    public void show()
    { 
    	// The showed flag turns repeated calls into no-ops, so an instance is pushed and added at
    	// most once until it is dismissed.
    	if(!showed)
    	{
    		if(DialogStack == null)
    		{
    			DialogStack = new Stack<AsynchronousDialog>();
    		} 
    		DialogStack.push(this); 
        	if(asynchronousDialogListener != null)
        	{
        		asynchronousDialogListener.onShow(this);
        	}
   
        	frameLayout.addView(layout);
    		showed = true;
        	if(asynchronousDialogListener != null)
        	{
        		asynchronousDialogListener.onShowed(this);
        	}    		
    	}
    }
    public void dismiss()
    {   
    	if(showed)
    	{
    		if(DialogStack != null && !DialogStack.isEmpty())
    		{
    			DialogStack.pop();
    		}
    		if(asynchronousDialogListener != null)
    		{
    			asynchronousDialogListener.onDismiss(this);
    		}
    		// Once this block runs, layout is null, so getLayout returns null after a dismiss.
    		if(layout != null)
    		{
    			layout.setVisibility(View.GONE);
	            layout.destroyDrawingCache();
	            frameLayout.removeView(layout);
	            showed = false; 
	    		layout = null;
    		}
            System.gc();
    	}
    }
    /**
     * Takes the top entry without removing it, because that instance's own dismiss pops it. Does
     * nothing when the stack is empty.
     */
    public static void dismissTop()
    {
		if(DialogStack.size() > 0)
		{ 
			AsynchronousDialog asynchronousDialog = DialogStack.get(DialogStack.size() - 1);
			if(asynchronousDialog != null)
			{
				Log.i("onKeyDown", asynchronousDialog.toString());
				asynchronousDialog.dismiss();
			}
		}
    }
	public AsynchronousDialogListener getAsynchronousDialogListener()
	{
		return asynchronousDialogListener;
	}
	public void setAsynchronousDialogListener(AsynchronousDialogListener asynchronousDialogListener)
	{
		this.asynchronousDialogListener = asynchronousDialogListener;
	}
	public LayoutInflater getInflater()
	{
		return inflater;
	}
	public void setInflater(LayoutInflater inflater)
	{
		this.inflater = inflater;
	}
	public View getLayout()
	{
		return layout;
	}
	public void setLayout(View layout)
	{
		this.layout = layout;
	}
}
