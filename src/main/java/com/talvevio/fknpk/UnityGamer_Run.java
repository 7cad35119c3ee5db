/*
 * Connects the Unity player activity to the shared game base class. It shows the Unity view, fills
 * update and share info from string resources, supplies the Unity message sender, reads IDs from
 * manifest meta-data and wires payment through PayTrigger_Pnm. The share URL in upDataInfo doubles
 * as the game URL for every share, so sharing depends on startWithOutUpdateCheck having set it.
 */
package com.talvevio.fknpk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.talvevio.Config;
import com.talvevio.UnityGamer_Plus;
import com.talvevio.UnitySender;
import com.talvevio.social.ISnsor;

public class UnityGamer_Run extends UnityGamer_Plus {

	private UnityPlayer mUnityPlayer = null;

	public UnityGamer_Run(Activity activity, UnityPlayer mUnityPlayer) {
		super(activity);
		this.mUnityPlayer = mUnityPlayer;
		Url_SnsSubmit = activity.getString(R.string.sns_Url);
		
	}

	/**
	 * Writes to the receiver's own file and keys, so NotifyReceiver4Pusher reads these values on
	 * its next broadcast. commit writes them synchronously.
	 */
	public void saveNotifyInfo(String titleString, String contentString,String urlString) {
		SharedPreferences notifyNode = activity.getSharedPreferences(
				NotifyReceiver4Pusher.BROADCAST_RECEIVER_NOTIFY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = notifyNode.edit();
		editor.putString(NotifyReceiver4Pusher.BROADCAST_RECEIVER_NOTIFY_TITLE, titleString);
		editor.putString(NotifyReceiver4Pusher.BROADCAST_RECEIVER_NOTIFY_CONTENT, contentString);
		editor.putString(NotifyReceiver4Pusher.BROADCAST_RECEIVER_NOTIFY_URL, urlString);
		editor.commit();
	}
	@Override
	public UnitySender getUnitySender() {
		// Each call returns a new sender, which logs every message as object,function : data
		// before forwarding it to Unity.
		return new UnitySender() {
			@Override
			public void UnitySendMessage(String aimGameObj, String funcName,
					String data) {
				Log.i("UnitySendMessage", String.format("%s,%s : %s",
						aimGameObj, funcName, data));
				UnityPlayer.UnitySendMessage(aimGameObj, funcName, data);
			}
		};
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		
	}

	@Override
	public void startWithOutUpdateCheck() throws PackageManager.NameNotFoundException {
		View playerView = mUnityPlayer.getView();
		activity.setContentView(playerView);
		playerView.requestFocus();
		upDataInfo.setCode(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode);
		upDataInfo.setResSerivce(activity.getString(R.string.settings_reserivce));
		upDataInfo.setServerIp(activity.getString(R.string.settings_serverip));
		upDataInfo.setShareUrl(activity.getString(R.string.settings_shareurl));
		upDataInfo.setUrl(activity.getString(R.string.settings_dlurl));
		// ISNS初始化
		String gameUrl = getGameUrl();
		// The format string takes share_txt and then the game URL. It must follow setShareUrl
		// above, because gameUrl is read from upDataInfo.
		String infoStr = String.format(activity.getString(R.string.str_share), activity.getString(R.string.share_txt), gameUrl);
		ISnsor.share.setShareInfo_Content(infoStr);
	}
	
	@Override
	public String getAppID_WeiXin() {
		return activity.getString(R.string.appid_weixin);
	}

	@Override
	public String getShareURL_WeiXin() {
		return getGameUrl();
	}

	@Override
	public void Sns_Share(String SnsType, String shareURL, String share_txt,
			String game_url) {
		// Any game_url the caller passes is replaced with the configured share URL.
		super.Sns_Share(SnsType, shareURL, share_txt, getGameUrl());
	}
	
	/**
	 * Returns null when upDataInfo is null, and its share URL otherwise.
	 */
	private String getGameUrl() {
		String gameUrl = null;
		if(upDataInfo!=null){
			gameUrl = upDataInfo.getShareUrl();
		}
		return gameUrl;
	}

	@Override
	public void shareWeiXin(String share_txt) {
		// The text travels through a static field rather than the intent, so it must be set before
		// the activity starts, and the last value set wins.
		WeiXinActivity.txt = share_txt;
		Intent intent = new Intent(activity, WeiXinActivity.class);
		intent.putExtra("weixinAppId", getAppID_WeiXin());
		intent.putExtra("weixinShareUrl", getShareURL_WeiXin());
		activity.startActivity(intent);
	}

	@Override
	public String getTalkingGameId() {
		String APPID = null;
		try {
			ApplicationInfo appInfo = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			APPID = appInfo.metaData.getString(activity
					.getString(R.string.tdga_APPID));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return APPID;
	}

	@Override
	public String getTalkingChannleId() {
		String TdChannleId = null;
		try {
			ApplicationInfo appInfo = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			TdChannleId = appInfo.metaData.getString(activity
					.getString(R.string.tdga_CHANNELID));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return TdChannleId;
	}
	@Override
	public void initPay(UnitySender unitySender) {
		// Each call makes and initializes a new trigger, so startPay needs initPay to have run
		// first.
		payTrigger = new PayTrigger_Pnm(activity, getChannel());
		payTrigger.init(unitySender);
	}
	@Override
	public void initPay_R() {
		
	}
	@Override
	public void startPay(int waresIndex, int buyCount) {
		// Only exceptions thrown right away by the trigger land here and show a toast on the UI
		// thread. Errors inside PayTrigger_Pnm's queued order are caught there and never reach
		// this toast.
		try {
			payTrigger.startPay(waresIndex,Config.playerID,getChannel(),buyCount);
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity,
							activity.getString(R.string.str_payerror),
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	@Override
	public void startPay(int waresIndex,String PayType,int buyCount) {
		
	}
}
