/*
 * Activity that posts a share to the WeChat moments channel through the Umeng social controller
 * and then closes itself. onCreate reads the WeChat app id and share URL from the intent extras,
 * lets the subclass set the share content and registers WeChat. After a 500 ms delay it calls
 * share from the UI thread. The share result goes back to Unity through the current UnityGamer's
 * sender.
 */
package com.talvevio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.talvevio.social.umeng.SocializeClientAdapter;
import com.talvevio.social.umeng.Social;
import com.talvevio.social.umeng.SocialService_share;

/**
 * 微信
 *
 */
public abstract class IWeiXin_Activity extends Activity{

	/**
	 * The listener currently registered with controller. share replaces it and onDestroy
	 * unregisters it.
	 */
	private SocializeListeners.SnsPostListener listener;
	private SocialService_share share;
	public UMSocialService controller ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		controller=UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		share=new SocialService_share(controller,this);
		Intent intent =getIntent();
		Bundle bundle=intent.getExtras();
		String weixinAppId=bundle.getString("weixinAppId");
		String weixinShareurl=bundle.getString("weixinShareUrl");
		setWeiXinShareInfo();
		SocialService_share.registWeixin(controller, this, weixinAppId, weixinShareurl);
		try {
			Thread t=new Thread(){
				@Override
				public void run() {
					try {
						// Waits 500 ms off the UI thread, then hands the share back to the UI
						// thread, using whichever gamer currentGamer holds at that moment.
						Thread.sleep(500);
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								try {
									share(SHARE_MEDIA.WEIXIN_CIRCLE,UnityGamer.  currentGamer.getUnitySender());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 设置
	 */
	public abstract void setWeiXinShareInfo();
	public void share(final SHARE_MEDIA share,final UnitySender unitySender){
		try {
			// Drops the previous listener first, so only the newest one stays registered with
			// controller.
			controller.unregisterListener(listener);
			listener= new SocializeListeners.SnsPostListener() {
				      @Override
				      public void onStart() {
				         
				      }
		
				@Override
				public void onComplete(SHARE_MEDIA platform, int eCode,
						SocializeEntity entity) {
					 // Code 200 sends "shareDone" with the platform's social type to Unity, and
					 // -101 starts a login for the same platform. Other codes send nothing. finish
					 // runs for every result.
					 if(eCode == 200){
						 if(unitySender!=null){
							 try {
								 unitySender.UnitySendMessage("_OSCallBack", "shareDone",
											Social.getSocialType_e2c(platform));
							} catch (Exception e) {
								e.printStackTrace();
							}
						 }
					 }else if(eCode==-101){
						 userLogin(share,new SocializeClientAdapter() {
						 });
					 }
					 finish();
				}
				  };	
			  controller.postShare(this,share,listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onDestroy() {
		controller.unregisterListener(listener);
		super.onDestroy();
	}
	public void userLogin(SHARE_MEDIA share,SocializeClientAdapter scl){
		controller.login(this, share, scl);	
	}
}
