/*
 * Maps between the app's platform strings and Umeng SHARE_MEDIA values, and wraps login, logout
 * and authorization checks around a UMSocialService. The public controller and context fields are
 * not set here. The subclasses set them in their constructors, and every instance method
 * dereferences them, so they must be set first. Login installs SSO handlers on the shared ISnsor
 * controllers before it delegates to this instance's controller.
 */
package com.talvevio.social.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.talvevio.Config;
import com.talvevio.social.ISnsor;

public class Social {
	public static final String SOCIALTYPE_WEIXIN = "SOCIALTYPE_WEIXIN";
	public static final String SOCIALTYPE_WEIBO = "SOCIALTYPE_WEIBO";
	/**
	 * Matching uses the string value "SOCIALTYPE_QQWEIBO", not the field name.
	 */
	public static final String SOCIALTYPE_TencentWEIBO = "SOCIALTYPE_QQWEIBO";
	public static final String SOCIALTYPE_Tel = "SOCIALTYPE_Tel";
	public UMSocialService controller;
	public Context context;
	public Activity activity;

	/**
	 * Uses exact string matching. For example, SOCIALTYPE_Tel gives SMS and SOCIALTYPE_WEIXIN
	 * gives WEIXIN_CIRCLE. Any other string throws Exception, and a null argument throws
	 * NullPointerException.
	 */
	public static  SHARE_MEDIA getSocialType_c2e(String st) throws Exception
	{
		SHARE_MEDIA sm = null;
		if (st.compareTo( SOCIALTYPE_WEIXIN) == 0)
		{
			sm = SHARE_MEDIA.WEIXIN_CIRCLE;
		}else if (st.compareTo( SOCIALTYPE_WEIBO) == 0)
		{
			sm = SHARE_MEDIA.SINA;
		}else if (st.compareTo( SOCIALTYPE_TencentWEIBO) == 0)
		{
			sm = SHARE_MEDIA.TENCENT;
		}else if(st.compareTo(SOCIALTYPE_Tel) == 0)
		{
			sm = SHARE_MEDIA.SMS;
		}else
		{
			throw new Exception("not supper SHARE_MEDIA");
		}
		return  sm;
	}
	/**
	 * Only the four values handled in getSocialType_c2e map back. Any other value throws,
	 * including SHARE_MEDIA.WEIXIN, which is distinct from WEIXIN_CIRCLE.
	 */
	public static  String getSocialType_e2c(SHARE_MEDIA st) throws Exception
	{
		String sm = "";
		if (st == SHARE_MEDIA.WEIXIN_CIRCLE)
		{
			sm = SOCIALTYPE_WEIXIN;
		}else if (st == SHARE_MEDIA.SINA)
		{
			sm = SOCIALTYPE_WEIBO;
		}else if (st == SHARE_MEDIA.TENCENT)
		{
			sm = SOCIALTYPE_TencentWEIBO;
		}else if(st == SHARE_MEDIA.SMS)
		{
			sm = SOCIALTYPE_Tel;
		}else
		{
			throw new Exception("not supper SHARE_MEDIA");
		}
		return  sm;
	}
	/**
	 * Registers both the Weixin chat platform and the circle platform with the same app id and
	 * content URL.
	 */
	public static void registWeixin(UMSocialService controller, Context context,String appId, String contentUrl){ 

		// 添加微信支持
		controller.getConfig().supportWXPlatform(context, appId, contentUrl);
		controller.getConfig().supportWXCirclePlatform(context, appId, contentUrl);	
	}
	public void openUserCenter()
	{	int flag = 1;
	controller.openUserCenter(context,flag);
	}

	/**
	 * For TENCENT and SINA, new SSO handlers are set on both static ISnsor controllers. The login
	 * itself runs on this instance's controller, and SHARE_MEDIA.NULL skips it.
	 */
	public void userLogin(final SHARE_MEDIA share, final SocializeClientAdapter scl)
	{


		if (share == SHARE_MEDIA.TENCENT)
		{
			ISnsor.controller_Login.getConfig().setSsoHandler(new TencentWBSsoHandler());
			ISnsor.controller_Share.getConfig().setSsoHandler(new TencentWBSsoHandler()); //for share
		}else if (share == SHARE_MEDIA.SINA)
		{
			ISnsor.controller_Login.getConfig().setSsoHandler(new SinaSsoHandler());
			ISnsor.controller_Share.getConfig().setSsoHandler(new SinaSsoHandler());//for share
		 }

		if (share != SHARE_MEDIA.NULL)
		{
			controller.login(context, share, scl);

		}

	}
	/**
	 * Removes the stored OAuth for the platform. The listener ignores the result, so callers get
	 * no completion signal.
	 */
	public void userLoginOut2(SHARE_MEDIA share)
	{ 
		controller.deleteOauth(context, share, new SocializeListeners.SocializeClientListener() {

			@Override
			public void onStart() {

			}
			@Override
			public void onComplete(int status, SocializeEntity entity) {

			}
		});
	}
	/**
	 * Does the same as userLoginOut2: it deletes the platform's OAuth and ignores the result.
	 */
	public void userLoginOut(SHARE_MEDIA share)
	{ 
		controller.deleteOauth(context, share, new SocializeListeners.SocializeClientListener() {

			@Override
			public void onStart() {

			}
			@Override
			public void onComplete(int status, SocializeEntity entity) {

			}
		});
	}
	/**
	 * Checks Sina first and then Weixin circle. When neither is authorized, SOCIALTYPE_WEIBO is
	 * still returned, because it is the initial value.
	 */
	public String getPlatformInfo()
	{
		String platInfo = SOCIALTYPE_WEIBO;
		if (UMInfoAgent.isOauthed(context, SHARE_MEDIA.SINA))
		{
			platInfo = Social.SOCIALTYPE_WEIBO;
		}else if (UMInfoAgent.isOauthed(context, SHARE_MEDIA.WEIXIN_CIRCLE))
		{
			platInfo = Social.SOCIALTYPE_WEIXIN;
		}
		return platInfo;
	}
	/**
	 * SMS has no OAuth, so a boolean stored under SOCIALTYPE_Tel in the preferences named by
	 * Config.gameId is used, defaulting to false.
	 */
	public boolean isOauthed(SHARE_MEDIA sm) {

		if (sm == SHARE_MEDIA.SMS)
		{
			SharedPreferences prefs = context.getSharedPreferences(
					Config.gameId, Activity.MODE_PRIVATE);
			return  prefs.getBoolean(Social.SOCIALTYPE_Tel,false);
		}
		return UMInfoAgent.isOauthed(context, sm);
	}

}
