/*
 * Holds name, playerId, snsId and icon as public string fields, filled from a UMFriend, a
 * Vo_Friend or four strings.
 */
package com.talvevio.social.vo;

import com.umeng.socialize.bean.UMFriend;

public class Vo_Sns 
{
	public Vo_Sns(){}
	/**
	 * Copies name, id and icon only, so playerId stays null here and in the Vo_Friend constructor.
	 */
	public Vo_Sns(UMFriend vf){
		name = vf.getName();
		snsId = vf.getFid();
		icon = vf.getIcon();
	}
	public Vo_Sns(Vo_Friend vf){
		name = vf.getName();
		snsId = vf.getfId();
		icon = vf.getIcon();
	}	
	public Vo_Sns(String name,String playerId,String snsId,String icon)
	{
		this.name = name;
		this.playerId = playerId;
		this.snsId = snsId;
		this.icon = icon;
	}
	public String name = null;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPlayerId() {
		return playerId;
	}
	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}
	public String getSnsId() {
		return snsId;
	}
	public void setSnsId(String snsId) {
		this.snsId = snsId;
	}
	public String playerId = null;
	public String snsId = null;
	/**
	 * icon has no getter or setter and is used directly.
	 */
	public String icon = null;
}
