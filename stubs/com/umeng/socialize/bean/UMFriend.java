// Stand-in for the Umeng social SDK: a friend of the signed-in account (name, platform id, icon URL).
package com.umeng.socialize.bean;

public class UMFriend {

	private final String name;
	private final String fid;
	private final String icon;

	public UMFriend(String name, String fid, String icon) {
		this.name = name;
		this.fid = fid;
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public String getFid() {
		return fid;
	}

	public String getIcon() {
		return icon;
	}
}
