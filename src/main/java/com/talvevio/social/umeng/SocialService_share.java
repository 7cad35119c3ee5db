/*
 * Sets the share text and an image, taken from a URL, a resource id or a file path, on the
 * controller, then posts to a platform and reports the outcome. One listener field is reused:
 * share and login_Weixin each unregister the previous listener before installing a new one, so
 * only the latest stays registered. A result of 200 sends shareDone with the platform string to
 * Unity, and -101 starts a login for that platform.
 */
package com.talvevio.social.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.talvevio.UnitySender;

import java.io.File;

public class SocialService_share  extends Social{

	private SocializeListeners.SnsPostListener listener;
 
	public SocialService_share(UMSocialService controller, Context context) {
		super();
		this.context = context;
		this.controller = controller;
	}

	public void setShareInfo_Content(String shareText) {
		controller.setShareContent(shareText);
	}
	public void setShareInfo_url(String shareURL) {
		if (shareURL != null)
		{
			controller.setShareMedia(new UMImage(context, shareURL));
		} 	
	}	
	public void setShareInfo_R(int shareR) { 
		controller.setShareMedia(new UMImage(context, shareR));
	}

	/**
	 * Here shareURL is used as a local file path, not a web address.
	 */
	public void setShareInfo_Bitmap(String shareURL) {
		if (shareURL != null)
		{ 
			File file = new File(shareURL);
			if (file != null)
			{
				controller.setShareMedia(new UMImage(context, file));
			}
		} 
	}
	public void share(final SHARE_MEDIA share, final UnitySender unitySender) {
		// Drops the listener from the prior call so earlier callbacks do not fire again. On the
		// first call the field is still null.
		controller.unregisterListener(listener);
		listener = new SocializeListeners.SnsPostListener() {
			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) { 
				if (eCode == 200) { 
					if (unitySender != null)
					{
						try {
							// For platforms outside the four known ones, getSocialType_e2c throws,
							// so no message is sent and only a stack trace is printed.
							unitySender.UnitySendMessage("_OSCallBack","shareDone",getSocialType_e2c(platform));
						} catch (Exception e) { 
							e.printStackTrace();
						} 
					}
				} else if (eCode == -101) { 
					// Starts a login for the same platform with an adapter that overrides nothing.
					// The share itself is not retried.
					userLogin(share, new SocializeClientAdapter() {
					});

				}
			}

			@Override
			public void onStart() { }
		};
		controller.postShare(context, share, listener);

	}
	public void openWX(Activity activity)
	{
		this.controller.openShare(activity,false);
	}
	/**
	 * Shares directly to SHARE_MEDIA.WEIXIN, replacing the shared listener. A result of 200 is
	 * only logged, and -101 starts a Weixin login.
	 */
	public void login_Weixin()
	{
		controller.unregisterListener(listener);
		listener = new SocializeListeners.SnsPostListener() {
			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) { 
				if (eCode == 200) {
					Log.e("suc", "ok");
				} else if (eCode == -101) { 
					userLogin(SHARE_MEDIA.WEIXIN, new SocializeClientAdapter() {
					});

				}
			}

			@Override
			public void onStart() { }
		};
		controller.directShare(context, SHARE_MEDIA.WEIXIN, listener);

	}
	/**
	 * The Boolean is unboxed, so passing null throws NullPointerException.
	 */
	public void openToast(Boolean isOpen) { 
		if (isOpen)
		{
			controller.getConfig().openToast();
		}else
		{
			controller.getConfig().closeToast();
		}
	}
	 
}
