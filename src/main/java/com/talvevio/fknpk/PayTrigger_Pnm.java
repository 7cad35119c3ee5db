/*
 * Routes game purchases through the SMS purchase SDK. init builds the static app info once,
 * registers an IAPListener that wraps an IAPHandler and the Unity sender, sets up the SDK and
 * attaches a Reflusher_UPay. startPay then orders the chosen ware on the UI thread. init has to
 * run first, because onUpay uses appinfo_UPay, purchase and mListener.
 */
package com.talvevio.fknpk;

import android.content.Context;

import com.talvevio.UnitySender;
import com.talvevio.pay.upay.IAPHandler;
import com.talvevio.pay.upay.IAPListener;
import com.talvevio.pay.upay.PayTrigger_UPay;
import com.talvevio.pay.upay.Reflusher_UPay;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_PayBill;
import com.talvevio.pay.vo.Vo_Ware;
import com.talvevio.pnm.pay.PayCodeGeter;

import java.util.UUID;

import mm.sms.purchasesdk.SMSPurchase;

public class PayTrigger_Pnm extends PayTrigger_UPay {
	
	/**
	 * Because this is static, the app info outlives instances and is built only on the first init.
	 * Later inits reuse it but still replace its reflusher.
	 */
	public static Vo_App appinfo_UPay = null;
	private IAPListener mListener;
	/** purchase对象 */
	public SMSPurchase purchase;
	public PayTrigger_Pnm(Context context, String channel) {
		super(context);
	}
	@Override
	public void init(final UnitySender unitySender) {
		// Setup failures are only printed, so the caller is never told that init didn't finish.
		try {
			init_UPay(unitySender);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void startPay(int waresIndex,String playerID,String channel,int buyCount) {
		onUpay(waresIndex,buyCount);
	}
	private void init_UPay(final UnitySender unitySender) {
			String companyName = context.getString(R.string.c_name);// 公司名
			String tel = context.getString(R.string.tel);// 游戏客服电话
			if (appinfo_UPay == null) {
				appinfo_UPay = PayCodeGeter.getAppInfo("", companyName,
						context.getString(R.string.app_name), tel);
			}
			IAPHandler iapHandler = new IAPHandler(context);
			mListener = new IAPListener(context, iapHandler, unitySender);
			purchase = SMSPurchase.getInstance();
			try {
				purchase.setAppInfo(appinfo_UPay.getAppID(),appinfo_UPay.getAppKey());
				purchase.smsInit(context, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			appinfo_UPay.setiReflusher(new Reflusher_UPay(
					context, appinfo_UPay, null,unitySender));
	}
	private String billIDString = null;
	private void onUpay(final int waresIndex,final int buyCount) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// An out-of-range index throws here. The catch below prints it and no order is
					// sent.
					Vo_Ware voWare = appinfo_UPay.getWaresData().get(waresIndex);
					Vo_PayBill pbBill = new Vo_PayBill(
							waresIndex, "", "", "");
					// The bill holding the ware index goes onto the shared reflusher before
					// smsOrder runs.
					appinfo_UPay.getiReflusher().setBill(pbBill);					
					billIDString = UUID.randomUUID()
							.toString();
			        purchase.smsOrder(context, voWare.getWaresid(), mListener,"test");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
