package com.talvevio.social;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.elromex.common.Net_Util;
import cn.elromex.common.Zip_Uitl;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.talvevio.Config;
import com.talvevio.IUnityGamer_Plus;
import com.talvevio.social.umeng.FetchFriendsAdapter;
import com.talvevio.social.umeng.Social;
import com.talvevio.social.umeng.SocialService_login;
import com.talvevio.social.umeng.SocialService_share;
import com.talvevio.social.umeng.Social_R;
import com.talvevio.social.vo.Vo_RP_SubmitSns;
import com.talvevio.social.vo.Vo_Sns;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the shared login and share services (set by init) and uploads the player's friend list
 * of one platform to the game server; subclasses say how the list is fetched.
 */
public abstract class ISnsor {
	private static final String TAG = "ISnsor";

	public static UMSocialService controller_Login = null;
	public static UMSocialService controller_Share = null;
	public static SocialService_login login = null;
	public static SocialService_share share = null;

	/**
	 * Receives the request built by getSnsRP.
	 */
	public interface OnSnsGeted {
		public void onSnsGeted(Vo_RP_SubmitSns rp);
	}

	/**
	 * Must run before any use of the static services.
	 */
	public static void init(Activity activity, String weixinAppId, String weixinShareUrl) {
		controller_Login = UMServiceFactory.getUMSocialService(Social_R.LONGIN, RequestType.SOCIAL);
		controller_Share = UMServiceFactory.getUMSocialService(Social_R.SHARE, RequestType.SOCIAL);
		login = new SocialService_login(controller_Login, activity);
		share = new SocialService_share(controller_Share, activity);
		Social.registWeixin(controller_Share, activity, weixinAppId, weixinShareUrl);
	}

	/**
	 * Asks the login service for the friends of socialType; an unknown type is only printed.
	 */
	public void Sns_getFriends(String socialType, Activity activity, FetchFriendsAdapter ffl) {
		try {
			login.getFriendList(Social.getSocialType_c2e(socialType), ffl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the request from the player (Config) and the friends, and hands it to onSnsGeted.
	 */
	public void ready2Upload(Context context, SHARE_MEDIA media, OnSnsGeted onSnsGeted,
			List<UMFriend> friends) throws Exception {
		List<Vo_Sns> list = new ArrayList<Vo_Sns>();
		if (friends != null) {
			for (UMFriend f : friends) {
				list.add(new Vo_Sns(f));
			}
		}
		Vo_Sns myinfo = new Vo_Sns(Config.playerName, Config.playerID, null, null);
		Vo_RP_SubmitSns rp = new Vo_RP_SubmitSns(myinfo, list, Social.getSocialType_e2c(media));
		onSnsGeted.onSnsGeted(rp);
	}

	/**
	 * Posts the request as deflated JSON to IUnityGamer_Plus.Url_SnsSubmit on a new thread; the
	 * reply is only logged.
	 */
	public void upload(Context context) {
		getSnsRP(context, new OnSnsGeted() {
			@Override
			public void onSnsGeted(Vo_RP_SubmitSns rp) {
				final String json = new Gson().toJson(rp);
				final String url = IUnityGamer_Plus.Url_SnsSubmit;
				Thread thread = new Thread() {
					@Override
					public void run() {
						try {
							byte[] data = Zip_Uitl.deflaterCompress(json);
							String result = Net_Util.http_PostByteArray(url, data);
							Log.d(TAG, "upload sns: " + result);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				thread.setName("upload4Sns");
				thread.start();
			}
		});
	}

	public abstract void getSnsRP(Context context, OnSnsGeted onSnsGeted);
}
