package com.talvevio.social.umeng;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Empty default listener so callers override only what they need.
 */
public abstract class SocializeClientAdapter  implements SocializeListeners.SocializeClientListener  {

	@Override
	public void onStart() {  }

	@Override
	public void onComplete(int status, SocializeEntity entity) { }}
