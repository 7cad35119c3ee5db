/*
 * Social subclass bound to one controller and context that fetches friends. SMS is routed to the
 * local contact reader, and every other platform goes to the controller's getFriends with the
 * given adapter.
 */
package com.talvevio.social.umeng;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

public class SocialService_login extends Social{


	public SocialService_login(UMSocialService controller, Context context) {
		super();
		this.context = context;
		this.controller = controller;
	}

	public void getFriendList(SHARE_MEDIA share, FetchFriendsAdapter fet) {
		// For SMS, fet is never called. The contacts go to Social_SMs.getSnsDone, whose body is
		// empty.
		if(share == SHARE_MEDIA.SMS)
		{

			Social_SMs ss = new Social_SMs();
			ss.getSns(context);
		}else
		{
			this.controller.getFriends(context, fet, share);
		}
	}


}
