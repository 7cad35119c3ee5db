/*
 * Routes a purchase to a carrier billing handler or to Alipay, chosen from the SIM's provider
 * name, the requested pay type and the ware's price. Subclasses supply the provider-specific setup
 * and payment handlers, and this class decides which one runs. Configs are looked up by provider
 * name in the shared Pay_R.appInfo map, so Pay_R.init must have filled it first. Each payment gets
 * a random UUID bill id saved to preferences and logs a TalkingData charge request before its
 * handler is called.
 */
package com.talvevio.pay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import cn.elromex.common.Net_Util;
import cn.elromex.common.SIMCardInfo;

import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.talvevio.IPayTrigger;
import com.talvevio.UnitySender;
import com.talvevio.pay.ui.IReflusher;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;
import com.talvevio.pay.vo.Vo_PayBill;
import com.talvevio.pay.vo.Vo_Ware;
import com.talvevio.talkingGame.TGCustomEvent;
import com.talvevio.ycmsdk.pay.R;

import java.util.Set;
import java.util.UUID;

/**
 * 支付触发器
 *
 */
public abstract class PayTrigger_Base  implements IPayTrigger{
	public static String CNY ="CNY";
	/**
	 * Source of the provider name and phone number that drive all routing below.
	 */
	protected SIMCardInfo scInfo =null;
	public Activity context =null;
	public Handler mHandler =null;
	public PayTrigger_Base(Context context) {
		scInfo=new SIMCardInfo(context);
		// The cast requires an Activity; passing any other Context throws ClassCastException.
		this.context=(Activity) context;
	}
	
	public  void init(UnitySender unitySender)
	{
		//移动默认可尝试计费
		String name = scInfo.getProvidersName();
		Vo_App appinfo = Pay_R.appInfo.get(name);
		// Carrier setup runs only when a SIM is present. The chinamobile handler is set up for any
		// card, and then the card's own provider (ct or chinaunicom) is set up as well. Each step
		// has its own try, so a failure in the first does not skip the second.
		if(name.compareTo("nocard")!=0){
			try{
				 appinfo = Pay_R.appInfo.get("chinamobile");
           init_CHINAMOBILE(appinfo,unitySender);	    
			}
			catch(Exception e){
				e.printStackTrace();
			}	
			try{
			    appinfo = Pay_R.appInfo.get(name);
			    if(appinfo!=null){
	    		
			    	  if(name.compareTo("ct")==0){
					    	  init_CT(appinfo,unitySender);	
								   }
								   else if(name.compareTo("chinaunicom")==0){
								    	  init_CHINAUNICOM(appinfo,unitySender);
								   }
			    }
				    }
				    catch(Exception e){
				    	e.printStackTrace();
				     }
				  }
		
		  // Alipay is set up in every case, including when there is no card.
		  appinfo = Pay_R.appInfo.get(Pay_R.PayType_AliPay);
		  init_Alipay(appinfo,unitySender);
	}
	
	public void startPay(int waresIndex,String playerID,String channel,int buyCount) {
	
		//默认购买方式 为自动计费
		startPay(waresIndex, playerID, channel,Pay_R.PayType_Auto,buyCount);
	}
	
	/**
	 * @param waresIndex
	 * @param playerID
	 * @param channel
	 * @param PayType
	 * @param buyCount
	 * @return
	 */
	public boolean startPayByUiSelect(int waresIndex,String playerID,String channel,String PayType,int buyCount){
		
		// Returns true only when a config exists for the chosen name and a handler was called. A
		// name such as "ct" with an unmatched pay type starts nothing and returns false.
		String name = getPayName(PayType);
		
		//交易实体
		String tel = scInfo.getNativePhoneNumber();
		String billId = UUID.randomUUID().toString();
		Vo_PayBill pb = getPayBill(waresIndex, playerID, channel, tel, billId);
		
		Vo_App appinfo = Pay_R.appInfo.get(name);
		if(appinfo!=null){
			
			// waresIndex must be a key in this provider's ware table, and its price must parse as
			// a float.
			float price = Float.parseFloat(appinfo.getWaresData().get(waresIndex).getPrice());
			//talkingdata 手机支付类型 总请求事件
			TGCustomEvent.CustomEvent1(TGCustomEvent.PayRequest,String.valueOf(waresIndex),String.valueOf(waresIndex));
			TDGAVirtualCurrency.onChargeRequest(billId, String.valueOf(waresIndex), price, CNY, buyCount, PayType);
			
			if(name.equals("chinamobile")){
				onCHINAMOBILE(appinfo, pb, context);
				return true;
			}
			else if(name.equals("chinaunicom")){
				onCHINAUNICOM(appinfo, pb, context);
				return true;
			}
			else if(PayType.equals(Pay_R.PayType_AliPay)){
				startPay_Alipay( pb);
				return true;
			}
			
			
			
		}
		return false;
	}
	
	public void startPay(int waresIndex,String playerID,String channel,String PayType,int buyCount) {
		
		String name = getPayName(PayType);
		
		//交易实体 生成交易流水号 费用id等
		String tel = scInfo.getNativePhoneNumber();
		String billId = UUID.randomUUID().toString();
		Vo_PayBill pb = getPayBill(waresIndex, playerID, channel, tel, billId);

	    //移动运营商
		if(name==null||name.compareTo("chinamobile")==0){
			Vo_App appinfo = Pay_R.appInfo.get("chinamobile");			
			tg_Evt_Pay(waresIndex, PayType, buyCount, billId, appinfo);
			
			onCHINAMOBILE(appinfo, pb, context);
		}
		else if (name != null && name.trim().length() > 0) {
			Vo_App appinfo = Pay_R.appInfo.get(name);
			if (appinfo != null) {
				// 请求需要支付的总金额
				float price = tg_Evt_Pay(waresIndex, PayType, buyCount, billId, appinfo);
				// The price returned for the event log also decides, in startPay_Auto, whether
				// phone billing is allowed.
				startPay_Auto(PayType, name, pb, appinfo, price);
			}
			else {
				// a provider with no pay config (such as "nocard") goes to Alipay, as in startPay_Auto
				startPay_Alipay(pb);
			}
		}
	}

	/**
	 * talkingdata 手机支付类型 总请求事件
	 * @param waresIndex
	 * @param PayType
	 * @param buyCount
	 * @param billId
	 * @param appinfo 支付信息
	 * @return
	 */
	protected float tg_Evt_Pay(int waresIndex, String PayType, int buyCount, String billId, Vo_App appinfo) {
		// A price string such as "6.00" gives 6.0, and a non-numeric price throws
		// NumberFormatException.
		float price = Float.parseFloat(appinfo.getWaresData().get(waresIndex).getPrice());
		Log.e("price", String.valueOf(price));
		
		TGCustomEvent.CustomEvent1(TGCustomEvent.PayRequest,String.valueOf(waresIndex),String.valueOf(waresIndex));
		TDGAVirtualCurrency.onChargeRequest(billId, String.valueOf(waresIndex), price, CNY, buyCount, PayType);
		
		return price;
	}

	/**
	 * Starts from the SIM's provider name and lets an explicit pay type override it. Only the
	 * Alipay, MM and UN types override; any other type keeps the SIM name. For example,
	 * PayType_PhonePay_UN on a chinamobile SIM gives "chinaunicom".
	 */
	private String getPayName(String PayType) {
		// 获得运营商名字
		String name = scInfo.getProvidersName();

		//用户指定支付宝支付
		if (PayType.compareTo(Pay_R.PayType_AliPay) == 0) {
			name = Pay_R.PayType_AliPay;
		}
		//用户指定移动计费
		if (PayType.compareTo(Pay_R.PayType_PhonePay_MM) == 0) {
			name = "chinamobile";
		}
		//用户指定联通计费
		if (PayType.compareTo(Pay_R.PayType_PhonePay_UN) == 0) {
			name = "chinaunicom";
		}
		
		return name;
	}	
	
	/**
	 * 返回交易记录
	 * @param waresIndex
	 * @param playerID
	 * @param channel
	 * @param tel
	 * @param billId
	 * @return
	 */
	protected Vo_PayBill getPayBill(int waresIndex,String playerID,String channel,String tel,String billId){
		// The newest bill id replaces the previous one under a key taken from string resources.
		// The returned bill itself does not hold the id.
		SharedPreferences spf = context.getSharedPreferences(context.getResources().getString(R.string.yzm_key), Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = spf.edit();
		editor.putString(context.getResources().getString(R.string.billId), billId);
		editor.commit();
	
		Vo_PayBill pb = new Vo_PayBill(waresIndex, playerID,channel, tel);
		return pb;
	}
	/**
	 * 开启不同支付功能
	 * @param PayType
	 * @param name
	 * @param pb
	 * @param appinfo
	 * @param price
	 */
	private void startPay_Auto(String PayType, String name, Vo_PayBill pb,
			Vo_App appinfo, float price) {
		//是否启用
		boolean canPhonePay = (name!=null&&Pay_R.appInfo.containsKey(name)&&name.compareTo("nocard")!=0);
		if(canPhonePay){
			//判断支付类型
			if(PayType.compareTo(Pay_R.PayType_Auto)==0){				
			
				// Auto mode bills by phone only up to maxPayByTel: a price of 30 goes to the phone
				// handler, while 30.5 goes to Alipay.
				if(price<=Pay_R.maxPayByTel){
					// onPhonePay returns false for ct, so a ct card falls back to Alipay here.
					if(!onPhonePay(name, pb,appinfo)){
						startPay_Alipay(pb);
					}
				}
				else{
					startPay_Alipay(pb);
				}
			}	
			else if(PayType.compareTo(Pay_R.PayType_PhonePay)==0){
				if(!onPhonePay(name, pb,appinfo)){
					startPay_Alipay(pb);
				}
			}
			else if(PayType.compareTo(Pay_R.PayType_AliPay)==0){
				startPay_Alipay(pb);
			}		
		}
		else{
			startPay_Alipay(pb);
		}
		
	}

	//开启支付
	private void startPay_Alipay(Vo_PayBill pb) {
		// Without a network connection, the user only sees a toast and no payment starts.
		if(Net_Util.isConnected(context)){
			Vo_App appinfo = Pay_R.appInfo.get(Pay_R.PayType_AliPay);
			onAliPay(appinfo, pb,context);
		}
		else{
			Toast.makeText(context, context.getString(R.string.aliPay_err_net),1000).show();
		}
	}
	private boolean onPhonePay(String name,Vo_PayBill pb,Vo_App appinfo) {
		boolean isActive=false;
		
		// ct, and any name without a config, report false so the caller can fall back to Alipay.
		if(appinfo!=null&&name.compareTo("ct")!=0){
			if(name.compareTo("chinaunicom")==0){
				onCHINAUNICOM(appinfo, pb, context);
				isActive=true;
			}
			else if(name.compareTo("chinamobile")==0){
				onCHINAMOBILE(appinfo, pb, context);
				isActive=true;
			}
				
		}
		return isActive;
	}
	
	
	public void tryPayAtStart(){
		
			// Each stored order is rechecked through the refresher of the current SIM's provider
			// config, paired with that config's channel. If there is no config or no refresher,
			// the order is left untouched.
			Set<String> exordernos =OrderUtil.getExordernos(context);
			if(exordernos.size()>0){
				for(String e : exordernos){
					String pName = scInfo.getProvidersName();
					Vo_App app = Pay_R.appInfo.get(pName);
					if(app!=null){
						IReflusher iReflusher = app.getiReflusher();
						if(iReflusher!=null)
							iReflusher.uf_Try2Reflush(context, new Vo_Check(e, app.getChannel()));	
					}
				}
			}
		
	}
	
	/**
	 * Subclasses implement the setup (init_*) and payment (on*) steps; the _RE variants take a
	 * bill id in place of a bill.
	 */
	public	abstract void init_CHINAMOBILE(Vo_App appinfo,UnitySender unitySender);
	public	abstract void init_CHINAUNICOM(Vo_App appinfo,UnitySender unitySender);
	public	abstract void  init_CT(Vo_App appinfo,UnitySender unitySender);
	public	abstract void init_Alipay(Vo_App appinfo,UnitySender unitySender);
	protected abstract void onCT(Vo_App appinfo,Vo_PayBill pb, Activity activity);
	protected abstract void onCT_RE(Vo_App appinfo,String billId, Activity context2);
	protected abstract void onCHINAUNICOM(Vo_App appinfo,Vo_PayBill pb, Activity context2);
	protected abstract void onCHINAMOBILE(Vo_App appinfo,Vo_PayBill pb, Activity context2);
	protected abstract void onCHINAUNICOM_RE(Vo_App appinfo,String billId, Activity context2);
	protected abstract void onCHINAMOBILE_RE(Vo_App appinfo,String billId, Activity context2);
	protected abstract void onAliPay(Vo_App appinfo,Vo_PayBill pb, Activity context2);
	
	

}
