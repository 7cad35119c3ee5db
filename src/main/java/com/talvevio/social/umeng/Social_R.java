/*
 * Constant strings used as keys: a Unity key, share and login identifiers, and keys for the Weixin
 * app id and share URL.
 */
package com.talvevio.social.umeng;

public class Social_R  {
	public static final String UnityKey_ON_getPlat = "getPlat";
	public static final String SHARE                = "com.umeng.share";
	public static final String LONGIN               = "com.umeng.login";
	public static final String WeiXinAppId = "weixinAppId";
	public static final String WeiXinShareUrl = "weixinShareUrl";
	public static final String UNITYKEY_ = "";
}
