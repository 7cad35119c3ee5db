/*
 * Extends the Unity bridge with a start-up scan for cheat tools, dialogs that end the process,
 * version and location reports sent to Unity as JSON, and payment and analytics calls posted to
 * the UI thread. onCreate runs the cheat scan first and only then the base start-up. After that it
 * starts social features and analytics, so Config values are filled before they build the
 * first-run key. Payment calls go through the static payTrigger and pass Config.playerID, which
 * setSN sets.
 */
package com.talvevio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TalkingDataGA;
import com.talvevio.Vo.Vo_UpdataInfo;
import com.talvevio.Vo.Vo_version;
import com.talvevio.analysis.Analysisor;
import com.talvevio.social.vo.Vo_Location_s;
import com.talvevio.talkingGame.TGCustomEvent;
import com.talvevio.ycmsdk.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class IUnityGamer_Plus extends UnityGamer{
	/**
	 * 检测是否游戏作弊
	 */
	private boolean detectCheat() {
		// Walks every installed package and compares its name with three package names kept in
		// string resources. The first match logs an event and stops the scan.
		List<PackageInfo> list=activity.getPackageManager().getInstalledPackages(
				PackageManager.GET_PERMISSIONS);
		for(PackageInfo info:list){
			boolean isBmsq=info.packageName.equals( activity.getString(R.string.bmsq_packname));
			boolean isHuluxia=info.packageName.equals( activity.getString(R.string.huluxia_packname));
			boolean isShaobing=info.packageName.equals( activity.getString(R.string.shaobing_packname));
			
			if(isBmsq||isHuluxia||isShaobing){
				TGCustomEvent.CustomEvent1(TGCustomEvent.detectCheat, null, null);
				return true;
			}
		}
		return false;
	}
	/**
	 * 检测网络是否连接
	 */
	public void detectConnected() {
		// The dialog is built on the calling thread but shown from the UI thread. Pressing OK ends
		// the whole process with System.exit.
		final AlertDialog.Builder ad= new AlertDialog.Builder(activity)
		.setMessage(activity.getString(R.string.toast_noConnect))
		.setPositiveButton(activity.getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog, int which) {
						System.exit(0);
					}
				});
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ad.show();
				TGCustomEvent.CustomEvent1(TGCustomEvent.offLine, null, null);
			}
		});
	}
	
	/**
	 * onCreate shows this when a cheat tool is found. Its only button ends the process, so the
	 * game never starts.
	 */
	private void openCheatDialog(){
		new AlertDialog.Builder(activity)
		.setMessage(activity.getString(R.string.zuobiTS))
		.setPositiveButton(activity.getString(R.string.ok),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				System.exit(0);
			}
		}).show();
	}
	/**
	 * Returns versionCode as a decimal string, for example 15 becomes "15". A missing package
	 * throws NameNotFoundException to the caller.
	 */
	public String getVerCode() throws PackageManager.NameNotFoundException{
		return ""+activity.getPackageManager().getPackageInfo(activity.
				getPackageName(), 0).versionCode;
	}
	
	public void getPackVersion() throws PackageManager.NameNotFoundException{
		String pnString = activity.getPackageName();
		Vo_version vo =new Vo_version();
		vo.setVersionName(activity.getPackageManager().getPackageInfo(pnString, 0).versionName);
		vo.setVersionCode( activity.getPackageManager().getPackageInfo(pnString, 0).versionCode);
		Gson gSon=new Gson();
		String json=gSon.toJson(vo);
		// Unity receives the JSON on object "_OSCallBack", method "getVersion".
		getUnitySender().UnitySendMessage("_OSCallBack", "getVersion",json);
	}
	
	/**
	 * getServerIP and getResService read from this object. It is protected, so subclasses can fill
	 * or replace it.
	 */
	protected Vo_UpdataInfo upDataInfo=new Vo_UpdataInfo();
	
	
	public String getServerIP(){
		return upDataInfo.getServerIp();
	}
	public String getResService(){
		return upDataInfo.getResSerivce();
	}
	
	public void Sns_Location(){
		activity.runOnUiThread(	new Runnable() {
			@Override
			public void run() {
				try {
					// location is the network provider's last known fix, taken once in
					// UnityGamer.initLoction, and it may be null. Any failure here is only
					// printed, so Unity then gets no callback.
					Vo_Location_s loca=new Vo_Location_s(location);
					Gson gSon=new Gson();
					String json=gSon.toJson(loca);
					getUnitySender().UnitySendMessage("_OSCallBack", "getLocation",json);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	public void startPay(final int waresIndex,final int buyCount){
		activity.runOnUiThread(	new Runnable() {
			@Override
			public void run() {
				// Unlike the three-argument overload, this one logs no start or select events.
				// Config.playerID is null unless setSN ran first.
				payTrigger.startPay(waresIndex, Config.playerID, getChannel(),buyCount);
			}
		});
		
	}
	
	public void startPay(final int waresIndex,final String PayType,final int buyCount ){
		activity.runOnUiThread(	new Runnable() {
			@Override
			public void run() {
				// The order is the start event, then the payment request, then the
				// "Evt_Pay_Select" analytics event.
				TGCustomEvent.CustomEvent4StartPay(activity, waresIndex, buyCount);
				payTrigger.startPay(waresIndex, Config.playerID, getChannel(),PayType,buyCount);
				Analysisor.getInstance().sendPayEvt(waresIndex, "Evt_Pay_Select");
			}
		});
	}
	
	public void tryPayAtStart(){
		activity.runOnUiThread(	new Runnable() {
			@Override
			public void run() {
				payTrigger.tryPayAtStart();
			}
		});
	}

	public void sendEvt(final String evtID){
		activity.runOnUiThread(	new Runnable() {
			@Override
			public void run() {
				TalkingDataGA.onEvent(evtID, null);
			}
		});
		
	}
	public void sendEvt(final String evtID,final String param){
		activity.runOnUiThread(	new Runnable() {
			@Override
			public void run() {
				// The event name is the key of its single entry, as for TGCustomEvent.PayCode.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put(evtID, param);
				TalkingDataGA.onEvent(evtID, map);
			}
		});
	}
	
	public abstract void initSns();
	/**
	 * @param platform 平台
	 * @param userId	用户名
	 */
	public abstract void Sns_Bind(String platform, String userId);
	
	public abstract void Sns_isOauth(String platform);
	public abstract void Sns_Share(String platform,String shareFrom,String shareTo,String shareText);
	public abstract String getShareURL_WeiXin();
	public abstract String getAppID_WeiXin();
	public abstract void Sns_getTopFriend(String platform);
	
	public abstract void shareWeiXin(String shareText);
	public abstract void openLogin();
	public abstract void sendSns2Ser();
	public abstract void startWithOutUpdateCheck() throws PackageManager.NameNotFoundException;

	 public static String Url_SnsSubmit=null;
	 
	public   IUnityGamer_Plus(Activity activity){
		super(activity);
	}

	@Override
	public boolean onCreate(Bundle savedInstanceState) {
		try {
			// A detected cheat tool skips all base start-up and shows a blocking dialog, and
			// onCreate then returns false.
			if(!detectCheat()){
				if(super.onCreate(savedInstanceState)){
					initSns();
					Analysisor.getInstance().sendRetained();
					// This must follow super.onCreate, because Config.init sets Config.gameId
					// there. With package "com.example.game", the preferences key becomes
					// "com.example.gamenetWorkState".
					sendNetWorkState("Evt_NetWorkStateFirst", 
							Config.gameId+"netWorkState");
					return true;
				}
			}else{
				openCheatDialog();
			}
		} catch (Exception e) {
			// Any exception, including one from the base start-up, is printed and reported as
			// false.
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 调试用：跳过作弊检测和社交初始化
	 * @param savedInstanceState
	 */
	public boolean onCreate_Debug(Bundle savedInstanceState){
		return super.onCreate(savedInstanceState);
	}
	public void sendNetWorkState(String evtID,String SharedPreferencesKey){
		//第一次运行
		SharedPreferences pre	=activity.getSharedPreferences(SharedPreferencesKey, Context.MODE_PRIVATE);
		// Only a missing "data" entry marks a first run. The method then writes a fixed marker
		// string, so every later call with the same key finds it set and writes nothing.
		String netWorkState=pre.getString("data",null);
		if(netWorkState==null){
			SharedPreferences.Editor editor = activity.getSharedPreferences(SharedPreferencesKey, Context.MODE_PRIVATE).edit();
			editor.putString("data", "hello getSharedPreferences");
			editor.commit();
		}
	}
}
