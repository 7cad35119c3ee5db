// Stand-in for the Umeng social SDK: Tencent Weibo single sign-on handler (request code 5658).
package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSsoHandler;

public class TencentWBSsoHandler extends UMSsoHandler {

	public TencentWBSsoHandler() {
		super(5658);
	}
}
