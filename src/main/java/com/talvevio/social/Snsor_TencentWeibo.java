/*
 * Fetches the Tencent Weibo friend list through the inherited Sns_getFriends and forwards it to
 * ready2Upload with the platform mapped to SHARE_MEDIA.TENCENT. A non-200 result is only logged,
 * and onSnsGeted is passed along only on the success path.
 */
package com.talvevio.social;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.UMFriend;
import com.talvevio.social.umeng.FetchFriendsAdapter;
import com.talvevio.social.umeng.Social;

import java.util.List;

public class Snsor_TencentWeibo extends ISnsor{

	@Override
	public void getSnsRP(final Context mContext, final OnSnsGeted onSnsGeted) {


		// mContext must be an Activity, otherwise this cast throws ClassCastException.
		Sns_getFriends(Social.SOCIALTYPE_TencentWEIBO, (Activity) mContext,new FetchFriendsAdapter() {

			@Override
			public void onStart() {
			}

			@Override
			protected void onComplete_200(List<UMFriend> friends) {
				super.onComplete_200(friends);
				// The catch covers both the checked exception declared by getSocialType_c2e and
				// any exception from ready2Upload; both are only printed.
				try {
					ready2Upload(mContext,Social.getSocialType_c2e(Social.SOCIALTYPE_TencentWEIBO),onSnsGeted, friends);
				} catch (Exception e) { 
					e.printStackTrace();
				}
			}

			@Override
			protected void onComplete_Error(int status) {
				Log.e(Snsor_TencentWeibo.class.getSimpleName(), ""+status);
			}
		});
	}

}
