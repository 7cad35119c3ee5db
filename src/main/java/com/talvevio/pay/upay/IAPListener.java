/*
 * Receives callbacks from the SMS purchase SDK. Init results become an INIT_FINISH message on
 * IAPHandler carrying the SDK's reason text. Billing results are only printed unless the status is
 * ORDER_OK or AUTH_OK and the extra map is non-null. In that case callBack builds a success result
 * from the bill held by the UPay app's reflusher and sends it to Unity.
 */
package com.talvevio.pay.upay;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.talvevio.UnitySender;
import com.talvevio.fknpk.PayTrigger_Pnm;
import com.talvevio.pay.Pay_R;
import com.talvevio.pay.ui.IReflusher;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_CheckFromSer;
import com.talvevio.pay.vo.Vo_PayBill;
import com.talvevio.pay.vo.Vo_Ware;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {
		private IAPHandler iapHandler;
		private final String TAG = "IAPListener";
		private Activity context=null;
		private UnitySender unitySender=null;
		/**
		 * Same text as Vo_CheckFromSer.Status_Success, so the Unity side sees the usual success
		 * status.
		 */
		private String Status_Success="Status_Success";
		public IAPListener(Context context,  IAPHandler iapHandler,UnitySender unitySender) {
			this.context = (Activity) context;
			this.iapHandler = iapHandler;
	       this.unitySender=unitySender;
		}


		@Override
		public void onInitFinish(int status) {
			Log.d(TAG, "Init finish, status code = " + status);
			Message msg = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
			String message = "初始化结果：" + SMSPurchase.getReason(status);
			msg.obj = message;
			msg.sendToTarget();
		}

		@Override
		public void onBillingFinish(int status, HashMap arg1) {
			Log.d(TAG, "billing finish, status code = " + status);
			String message = "订购结果：订购成功";
			iapHandler.obtainMessage(10001);
			// Both ORDER_OK and AUTH_OK count as a paid order.
			if (status != PurchaseCode.ORDER_OK && status != PurchaseCode.AUTH_OK) {
				message = "订购结果：" + SMSPurchase.getReason(status);
			} else if (arg1 != null) {
				String tradeID="";
				String paycode = (String) arg1.get("Paycode");
				if (paycode != null && !(paycode.trim().length() == 0)) {
					message += (",Paycode:" + paycode);
				}

				tradeID = (String) arg1.get("TradeID");
				if (tradeID != null && !(tradeID.trim().length() == 0)) {
					message += (",tradeid:" + tradeID);
				}
				// Reached only with a non-null map; a success with a null map is just printed.
				callBack(Status_Success );
			}
			System.out.println(message);
		}
		
		/**
		 * Needs PayTrigger_Pnm.appinfo_UPay to have a reflusher with a bill set, and a ware in
		 * waresData under the bill's index; otherwise a NullPointerException follows. The result
		 * has no order number, and the count is always 1.
		 */
		private void callBack(String statu){
			Vo_App appinfo_UPay=PayTrigger_Pnm.appinfo_UPay;
			IReflusher ref=appinfo_UPay.getiReflusher();
			Vo_PayBill pbBill=ref.getBill();
			Vo_Ware vo=appinfo_UPay.getWaresData().get(pbBill.getWaresIndex());
			Vo_CheckFromSer cf=new Vo_CheckFromSer();
			cf.setStatus(statu);
			cf.setWaresid(vo.getWaresid());
			cf.setWaresIndex(pbBill.getWaresIndex());
		    cf.setWaresCount(1);
		    String json=Pay_R.gSon.toJson(cf);
		    appinfo_UPay.getiReflusher().getUnitySender().UnitySendMessage("_OSCallBack","onPaySuccess", json);
		}

	}
