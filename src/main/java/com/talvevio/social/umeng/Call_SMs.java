/*
 * Reads the device contacts through Snsor_Contact on the caller's thread and hands the list
 * straight to the ISMs callback given at construction.
 */
package com.talvevio.social.umeng;

import android.content.Context;

import com.talvevio.social.Snsor_Contact;
import com.talvevio.social.vo.Vo_Sns;

import java.util.List;

public class Call_SMs {

	private ISMs smsCallback;

	public Call_SMs(ISMs iSns)
	{	
		this.smsCallback = iSns;
	}

	public void call(Context mContext)  
	{
		Snsor_Contact sc = new Snsor_Contact();
		List<Vo_Sns>list = sc.getContacts(mContext);
		smsCallback.getSnsDone(list);

	}

}
