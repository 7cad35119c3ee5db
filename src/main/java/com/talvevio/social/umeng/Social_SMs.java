/*
 * Starts a contact read through Call_SMs on the caller's thread and passes itself as the callback.
 * The list then arrives in getSnsDone, whose body is empty.
 */
package com.talvevio.social.umeng;

import android.content.Context;

import com.talvevio.social.vo.Vo_Sns;

import java.util.List;

public class Social_SMs implements ISMs {
	@Override
	public void getSnsDone(List<Vo_Sns> list){
		 
	}
	public void getSns(Context mContext) {
		Call_SMs call_Sns = new Call_SMs(this);
		call_Sns.call(mContext);  
		
	}
	
	 
	 

}
