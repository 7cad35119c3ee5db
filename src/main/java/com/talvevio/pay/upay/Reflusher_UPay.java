/*
 * UPay variant of IReflusher that passes its arguments to the base class, and whose check-thread
 * factory builds no thread.
 */
package com.talvevio.pay.upay;

import android.content.Context;

import com.talvevio.UnitySender;
import com.talvevio.pay.ui.ICheckThead;
import com.talvevio.pay.ui.IReflusher;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;

public class Reflusher_UPay extends IReflusher{

	public Reflusher_UPay(Context context,Vo_App appInfo,
			String branchUrlReflush,UnitySender unitySender) {
		super(context,appInfo, branchUrlReflush, unitySender);
	}

	@Override
	protected ICheckThead getCheckThread(Vo_App appInfo, String checkUrl,
			Vo_Check resultInfo, ICheckThead.CheckDoneRunnable onDone) {
		// Returns null for any input, whatever the caller passes in.
		return null;
	}



}
