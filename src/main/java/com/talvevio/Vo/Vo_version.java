package com.talvevio.Vo;

/**
 * Package version sent to Unity as JSON.
 */
public class Vo_version {
	private String versionName = null;
	private int versionCode = 0;

	public String getVersionName() {
		return versionName;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	public int getVersionCode() {
		return versionCode;
	}
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
}
