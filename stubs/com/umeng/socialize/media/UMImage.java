// Stand-in for the Umeng social SDK: the image attached to a share, from a path, a resource id
// or a file. It only remembers its source (toString names it for the share log).
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

	private final String source;

	public UMImage(Context context, String path) {
		source = "path:" + path;
	}

	public UMImage(Context context, int resId) {
		source = "res:0x" + Integer.toHexString(resId);
	}

	public UMImage(Context context, File file) {
		source = "file:" + (file == null ? null : file.getPath());
	}

	@Override
	public String toString() {
		return source;
	}
}
