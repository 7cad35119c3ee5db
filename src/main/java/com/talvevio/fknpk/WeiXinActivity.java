/*
 * Share screen that takes its text from the static txt, which UnityGamer_Run.shareWeiXin sets.
 * When txt is null, setWeiXinShareInfo sets neither content nor image.
 */
package com.talvevio.fknpk;

import android.os.Bundle;

import com.umeng.socialize.media.UMImage;
import com.talvevio.IWeiXin_Activity;

public class WeiXinActivity extends IWeiXin_Activity {
	public static String txt = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void setWeiXinShareInfo() {
		if(txt !=null){
			// 内容体
			controller.setShareContent(txt);
	        //设置分享图片
	        controller.setShareMedia(new UMImage(this, R.drawable.app_icon));
		}
	}

}
