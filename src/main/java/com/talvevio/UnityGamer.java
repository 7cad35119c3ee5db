/*
 * Base bridge between a host Activity and Unity. It sets up TalkingData analytics, Config,
 * payments, the last known location, a wake lock and Analysisor, and wraps analytics calls so they
 * run on the UI thread. The constructor records the instance in currentGamer, which
 * IWeiXin_Activity reads, and onDestroy clears it. onCreate must run before the td_ methods
 * because they use account. The lifecycle hooks pair onResume's acquire with onPause's release.
 */
package com.talvevio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.Toast;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.talvevio.analysis.Analysisor;
import com.talvevio.analysis.Sender_Analysisor;
import com.talvevio.ycmsdk.R;

/**
 * 与unity 交互的Activiy
 *
 */
public abstract  class UnityGamer {
	
	/**
	 * Static, so it points at the most recently constructed gamer. It is null before any
	 * construction and after onDestroy.
	 */
	public static UnityGamer currentGamer=null;
	
	/**
	 * Format patterns: toOne has one %s slot and shareTo has five.
	 */
	public static String toOne="@%s";
	//分享内容
	public static String shareTo="%s%s%s%s,%s";
	
	//TG统计
	protected TDGAAccount account;
	public abstract String getTalkingGameId();
	public abstract String getTalkingChannleId();
	public abstract UnitySender getUnitySender();
	
	/*位置信息*/
	protected Location location;
	public LocationManager loctionManager=null;
	public LocationListener locationListener =null;
	
	//保持常亮
	private PowerManager.WakeLock wakeLock;
	public UnityGamer(Activity activity) {
		this.activity = activity;
		currentGamer=this;
	}
	protected Activity activity=null;
	//支付处理
	protected static IPayTrigger payTrigger=null;

	/**
	 * The steps run in this order, and any exception skips the rest and returns false. initInfo
	 * must come before initAnalysis, which reads the Config fields it fills, and initPay_R runs
	 * before initPay.
	 */
	public  boolean onCreate(Bundle savedInstanceState) {
		try {
			initTG();
			initInfo();
			initPay_R();
			initLoction();
			wakeLock();
			initAnalysis();
			initPay(getUnitySender());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	private void initTG() {
		TalkingDataGA.init(activity, getTalkingGameId(),getTalkingChannleId());//游戏名，渠道号
		account=TDGAAccount.setAccount(TalkingDataGA.getDeviceId(activity));//唯一根据设备获取的ID好
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
	}
	private void wakeLock() {
		PowerManager pm =(PowerManager) activity.getSystemService(Context.POWER_SERVICE);
		// The lock is only created here. onResume acquires it and onPause releases it.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
	}
	private void initLoction() {
		loctionManager =(LocationManager) activity.  
			    getSystemService(Context.LOCATION_SERVICE);  
		// This may be null when the network provider has no cached fix. It is read once and not
		// refreshed here.
		location = loctionManager.  
			    getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}
	/**
	 * 初始化 支付接口
	 */
	public abstract void initPay_R();
	/**
	 * 初始化 支付触发器
	 * @param sender
	 */
	abstract public void initPay(UnitySender sender);
	/**
	 * 初始化渠道信息
	 * @throws Exception
	 */
	public void initInfo() throws Exception {
		Config.init(getChannel(),activity);
	}
	
	/**
	 * init Analysis init 参数
	 */
	protected void initAnalysis() {
		Analysisor.init(
				activity
				,Config.gameId
				,Config.channel
				,Config.Operator
				,Config.IMEI
				,Config.appVer
				,Config.public_os
				,Config.phoneType
				);
	}
	public void setSN(String playerID){
		Config.playerID=playerID;
	}
	/**
	 * Reads the UMENG_CHANNEL manifest meta-data. Any failure in the lookup is printed and yields
	 * null, and Config.channel is then null as well.
	 */
	public String getChannel() {
        String channel = null;
        try {
            ApplicationInfo appInfo = activity.getPackageManager()
            .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            if(appInfo!=null) {
                channel = appInfo.metaData.getString("UMENG_CHANNEL");
            }       
        } catch (Exception e) {
           e.printStackTrace();
        }
        return channel ;
    }
	/**
	 * 获取手机机型
	 * @return
	 */
	public String getMODEL(){
		return Build.MODEL;
	}

	/**
	 * Each td_ method posts its TalkingData call to the UI thread, so it returns before that call
	 * runs.
	 */
	public void td_OnPurchase(final String item,final int itemNumber ,final double priceInVirtualCurrency){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
			}
		});
	}
	public void td_OnUse(final String item,final int itemNumber ){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDGAItem.onUse(item, itemNumber);
			}
		});
	}
	
	public void td_OnMission(final String missionId,final int status,final String causeID){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Status 0 begins the mission, 1 completes it and 2 fails it with causeID. Any
				// other value, for example 3, is ignored.
				switch (status) {
				case 0:
					TDGAMission.onBegin(missionId);
					break;
				case 1:
					TDGAMission.onCompleted(missionId);
					break;
				case 2:
					TDGAMission.onFailed(missionId, causeID);
					break;
				default:
					break;
				}
				
			}
		});
	}
	public void td_SendGender(final String gender){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Matching is exact and case-sensitive, so "Male" and null both give UNKNOW.
				if(gender!=null&&gender.equals("male")){
					account.setGender(TDGAAccount.Gender.MALE);
				}else if(gender!=null&&gender.equals("female")){
					account.setGender(TDGAAccount.Gender.FEMALE);
				}else{
					account.setGender(TDGAAccount.Gender.UNKNOW);
				}
			}
		});	
	}
	
	public void td_onReward(final double virtualCurrencyAmount,final String reason){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDGAVirtualCurrency.onReward(virtualCurrencyAmount, reason);
			}
		});
	}
	
	
	
	public void goOn2Exit(){
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(activity.getApplicationContext(),activity.getString(R.string.onExitKey),Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public void onPause() {
		if(wakeLock!=null){
			wakeLock.release();
		}
		TalkingDataGA.onPause(activity);
	}
	
	
	public void onResume() {
		if(wakeLock!=null){
			wakeLock.acquire();
		}
		TalkingDataGA.onResume(activity);
	}
	public void onDestroy() {
		// Stops the Sender_Analysisor thread and clears currentGamer, so later reads of it see
		// null.
		Sender_Analysisor.stopTheard(null);
		currentGamer=null;
		// onPause has normally released the lock already
		if(wakeLock!=null&&wakeLock.isHeld()){
			wakeLock.release();
		}
	}
	/**
	 * payTrigger is static, so every gamer instance shares the same trigger.
	 */
	public IPayTrigger getPayTrigger() {
		return payTrigger;
	}



}
