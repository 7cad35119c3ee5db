// Stand-in for the Umeng social SDK: the social service (sign-in and sharing). No network and no
// UI: authorisations are kept in SharedPreferences (see UMInfoAgent), shares and screens are
// logged, and listeners are called synchronously with status 200.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {

	private static final String TAG = "UMSocial";
	private static final int OK = 200;

	/** The friends of the stand-in's account. */
	private static final UMFriend[] FRIENDS = {
		new UMFriend("Li Lei", "1001", "http://icon.umeng.stub/1001.png"),
		new UMFriend("Han Meimei", "1002", "http://icon.umeng.stub/1002.png"),
		new UMFriend("Zhang Wei", "1003", "http://icon.umeng.stub/1003.png"),
	};

	private final String descriptor;
	private final SocializeConfig config = new SocializeConfig();
	private final SocializeEntity entity = new SocializeEntity();
	private String shareContent;
	private UMImage shareMedia;

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(UMImage image) {
		shareMedia = image;
	}

	/**
	 * Listeners are called once per share and never kept, so there is nothing to forget.
	 */
	public void unregisterListener(SocializeListeners.SnsPostListener listener) {
	}

	/**
	 * Authorises the media for this app until deleteOauth.
	 */
	public void login(Context context, SHARE_MEDIA media, SocializeListeners.SocializeClientListener listener) {
		setOauth(context, media, true);
		Log.i(TAG, descriptor + " login " + media);
		if (listener != null) {
			listener.onStart();
			listener.onComplete(OK, entity);
		}
	}

	public void deleteOauth(Context context, SHARE_MEDIA media, SocializeListeners.SocializeClientListener listener) {
		setOauth(context, media, false);
		Log.i(TAG, descriptor + " deleteOauth " + media);
		if (listener != null) {
			listener.onStart();
			listener.onComplete(OK, entity);
		}
	}

	public void postShare(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
		share("postShare", media, listener);
	}

	public void directShare(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
		share("directShare", media, listener);
	}

	public void getFriends(Context context, SocializeListeners.FetchFriendsListener listener, SHARE_MEDIA media) {
		Log.i(TAG, descriptor + " getFriends " + media);
		if (listener != null) {
			List<UMFriend> friends = new ArrayList<UMFriend>();
			for (UMFriend friend : FRIENDS) {
				friends.add(friend);
			}
			listener.onStart();
			listener.onComplete(OK, friends);
		}
	}

	public void openUserCenter(Context context, int flag) {
		Log.i(TAG, descriptor + " openUserCenter flag=" + flag);
	}

	public void openShare(Activity activity, boolean finishAfterShare) {
		Log.i(TAG, descriptor + " openShare finish=" + finishAfterShare);
	}

	private void share(String how, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
		Log.i(TAG, descriptor + " " + how + " to " + media + " content=" + shareContent + " image=" + shareMedia);
		if (listener != null) {
			listener.onStart();
			listener.onComplete(media, OK, entity);
		}
	}

	private static void setOauth(Context context, SHARE_MEDIA media, boolean oauthed) {
		if (context == null || media == null) {
			return;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(UMInfoAgent.PREFS_OAUTH, Context.MODE_PRIVATE).edit();
		if (oauthed) {
			editor.putBoolean(media.name(), true);
		} else {
			editor.remove(media.name());
		}
		editor.commit();
	}
}
