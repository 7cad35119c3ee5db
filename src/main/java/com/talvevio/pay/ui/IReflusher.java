/*
 * Starts order checks on background ICheckThead instances built by a subclass, then reports each
 * result on the UI thread. A non-null result goes to UnitySendMessage. On success it tells Unity
 * "onPaySuccess" with the result as JSON, records analytics and TalkingData, deletes the stored
 * order number and shows a toast. The checked and check-failure statuses send "onPayFail" and also
 * delete the order number. A null result shows only a failure toast. The bill field is a holder
 * that other payment code reads through getBill.
 */
package com.talvevio.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.talvevio.UnitySender;
import com.talvevio.analysis.Analysisor;
import com.talvevio.pay.OrderUtil;
import com.talvevio.pay.Pay_R;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;
import com.talvevio.pay.vo.Vo_CheckFromSer;
import com.talvevio.pay.vo.Vo_PayBill;
import com.talvevio.talkingGame.TGCustomEvent;
import com.talvevio.ycmsdk.pay.R;

public abstract class IReflusher {
	private Vo_App appInfo=null;
	private UnitySender unitySender=null;
	private Vo_PayBill bill=null;
	private String checkkUrl="";
	protected Context context=null;


	public  IReflusher(Context context,Vo_App appInfo,String checkkUrl,UnitySender unitySender) {
		this.context=context;
		this.appInfo=appInfo;
		this.unitySender=unitySender;
		this.checkkUrl=checkkUrl;
	}
	
	
	/**
	 * Goes through the overridable three-argument getCheckThread, while Re_Try2Reflush builds the
	 * same callback inline, so the two differ only if a subclass overrides that method.
	 */
	public void uf_Try2Reflush(Context context,Vo_Check vo_Check){
		ICheckThead ct=getCheckThread(context,vo_Check,checkkUrl);
		ct.start();
}


	protected ICheckThead getCheckThread(final Context context,
			Vo_Check vo_Check, String checkUrl2) {
		ICheckThead ct=getCheckThread(appInfo,checkUrl2,vo_Check,new ICheckThead.CheckDoneRunnable() {
				 @Override
					  public void run(final Vo_CheckFromSer result){
				    	  ((Activity)context).runOnUiThread(new Runnable(){ 
				    		    @Override
				    		    public void run() {
				    		    	if(result!=null ){
				    		    		UnitySendMessage(result);
				    		    	}else{
				    		        	Toast.makeText(context,context.getString(R.string.pay_CheckFailure), Toast.LENGTH_SHORT).show();
				    		    	}	    		    		
				    		    }});}
				    
			 });
		return ct;
	}

	public  void Re_Try2Reflush(final Context context,Vo_Check vo_Check){
		    ICheckThead ct=getCheckThread(appInfo,checkkUrl,vo_Check,new ICheckThead.CheckDoneRunnable() {
			  @Override
				  public void run(final Vo_CheckFromSer result){
			    	  ((Activity)context).runOnUiThread(new Runnable(){ 
			    		    @Override
			    		    public void run() {
			    		    	if(result!=null ){
			    		    		UnitySendMessage(result);
			    		    	}else{
			    		        	Toast.makeText(context,context.getString(R.string.pay_CheckFailure), Toast.LENGTH_SHORT).show();
			    		    	}	    		    		
			    		    }});}
			    
		 });
		 ct.start();
	}
	

	/**
	 * Uses the context field set in the constructor, not the one passed to the try methods, for
	 * preferences, resources and the success toast. A status other than the three known ones, or a
	 * null unitySender, sends nothing.
	 */
	private void UnitySendMessage(final Vo_CheckFromSer result) {
		if(result!=null){
			String json=Pay_R.gSon.toJson(result);
			if(unitySender!=null){
				if(result.getStatus()==Vo_CheckFromSer.Status_Success ){
					unitySender.UnitySendMessage("_OSCallBack", "onPaySuccess", json);
					
					Analysisor.getInstance().sendPayInfo(result.getWaresIndex());
					Analysisor.getInstance().sendPayEvt(result.getWaresIndex(), "Evt_Pay_Success");

					/*talkingdata*/
			        SharedPreferences spf = context.getSharedPreferences(context.getResources().
				        getString(R.string.yzm_key),Context.MODE_PRIVATE);
			        // The TalkingData charge event fires only when a bill id was saved earlier in
			        // these preferences.
			        String orderId = spf.getString(context.getResources().getString(R.string.billId),null);
					if(orderId!=null){
						TDGAVirtualCurrency.onChargeSuccess(orderId); 
					    TGCustomEvent.CustomEvent4PayDone(context);
					}
					
					//删除已完成的Exorderno
					OrderUtil.delExorderno(context, result.getExorderno());
	          
		          Toast.makeText(context,context.getString(R.string.pay_Success), Toast.LENGTH_SHORT).show();
				}else if(result.getStatus()==Vo_CheckFromSer.Status_Checked){
					// Failure paths send the literal "Fail" rather than JSON, so the receiver
					// cannot tell checked from check-failure.
					unitySender.UnitySendMessage("_OSCallBack","onPayFail", "Fail");
					//删除已完成的Exorderno
					OrderUtil.delExorderno(context, result.getExorderno());

				}else if(result.getStatus()==Vo_CheckFromSer.Status_CheckFailure){
					unitySender.UnitySendMessage("_OSCallBack","onPayFail", "Fail");
					//删除已完成的Exorderno
					OrderUtil.delExorderno(context, result.getExorderno());
				}
			}
		}		
	}



	/**
	 * Filled by setBill; IAPListener reads it to learn which ware was bought.
	 */
	public  Vo_PayBill getBill(){
		return this.bill;
	}
	public void setBill(Vo_PayBill bill_vo){
		this.bill=bill_vo;
	}
	

	
	public  UnitySender getUnitySender(){
		return this.unitySender;
	}

	
	/**
	 * Factory that each payment channel overrides; both try methods call start on whatever it
	 * returns.
	 */
	protected abstract ICheckThead getCheckThread(Vo_App appInfo,
			String checkUrl, Vo_Check resultInfo,ICheckThead.CheckDoneRunnable onDone);
	
}
