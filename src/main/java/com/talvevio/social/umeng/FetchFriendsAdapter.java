package com.talvevio.social.umeng;

import android.util.Log;

import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.List;

/**
 * Splits the result into success and error; status 200 with a null list counts as an error.
 */
public abstract class FetchFriendsAdapter implements SocializeListeners.FetchFriendsListener {
	@Override
	public void onComplete(int status, List<UMFriend> friends) {
		if (status == 200 && friends != null) {
			onComplete_200(friends);
		} else {
			onComplete_Error(status);
		}
	}

	/**
	 * Subclasses that override this should call super to keep the logging.
	 */
	protected void onComplete_200(List<UMFriend> friends) {
		for (UMFriend w : friends) {
			String s = String.format("[%s],%s", w.getFid(),w.getIcon());

			Log.e("friends_a", s);
		}
	}

	protected abstract void onComplete_Error(int status);

	@Override
	public abstract void onStart();
}
