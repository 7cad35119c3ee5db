// Stand-in for the Umeng social SDK: the platforms a service can log in to or share to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN,
	WEIXIN_CIRCLE,
	SINA,
	TENCENT,
	SMS,
	NULL
}
