package com.talvevio.pay.upay;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.talvevio.UnitySender;
import com.talvevio.pay.PayTrigger_Base;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_PayBill;
import com.talvevio.ycmsdk.pay.R;

/**
 * Base of the SMS purchase trigger; the carrier hooks of PayTrigger_Base are not used by this
 * game, so the init hooks do nothing and the pay hooks only tell the player the pay type is not
 * served.
 */
public class PayTrigger_UPay extends PayTrigger_Base {

	public PayTrigger_UPay(Context context) {
		super(context);
	}

	/**
	 * The pay type is ignored.
	 */
	@Override
	public void startPay(int waresIndex, String user, String channel, int buyCount, int payType) {
		startPay(waresIndex, user, channel, buyCount);
	}

	@Override
	public void init_CHINAMOBILE(Vo_App appinfo, UnitySender unitySender) {
	}

	@Override
	public void init_CHINAUNICOM(Vo_App appinfo, UnitySender unitySender) {
	}

	@Override
	public void init_CT(Vo_App appinfo, UnitySender unitySender) {
	}

	@Override
	public void init_Alipay(Vo_App appinfo, UnitySender unitySender) {
	}

	@Override
	protected void onCT(Vo_App appinfo, Vo_PayBill pb, Activity activity) {
		notSupported(activity);
	}

	@Override
	protected void onCT_RE(Vo_App appinfo, String billId, Activity context2) {
		notSupported(context2);
	}

	@Override
	protected void onCHINAUNICOM(Vo_App appinfo, Vo_PayBill pb, Activity context2) {
		notSupported(context2);
	}

	@Override
	protected void onCHINAMOBILE(Vo_App appinfo, Vo_PayBill pb, Activity context2) {
		notSupported(context2);
	}

	@Override
	protected void onCHINAUNICOM_RE(Vo_App appinfo, String billId, Activity context2) {
		notSupported(context2);
	}

	@Override
	protected void onCHINAMOBILE_RE(Vo_App appinfo, String billId, Activity context2) {
		notSupported(context2);
	}

	@Override
	protected void onAliPay(Vo_App appinfo, Vo_PayBill pb, Activity context2) {
		notSupported(context2);
	}

	private void notSupported(Activity activity) {
		Toast.makeText(activity, activity.getString(R.string.pay_NotSup), Toast.LENGTH_SHORT).show();
	}
}
