/*
 * Holds one player's Vo_Sns record, an optional list of further Vo_Sns records and a type string;
 * constructors and setters store the given references as they are.
 */
package com.talvevio.social.vo;

import java.util.List;

public class Vo_RP_SubmitSns {
	private Vo_Sns myinfo = null;
	private List<Vo_Sns> friends = null;
	private String snsType = null;
	public Vo_RP_SubmitSns()
	{
		
	}
	/**
	 * Leaves friends null; the three-argument constructor or setFriends fills it.
	 */
	public Vo_RP_SubmitSns(Vo_Sns info,String type)
	{
		this.myinfo = info;
		this.snsType = type;
	}
	public Vo_RP_SubmitSns(Vo_Sns info,List<Vo_Sns> friends,String type)
	{
		this.myinfo = info;
		this.friends = friends;
		this.snsType = type;
	}	
	public Vo_Sns getMyinfo() {
		return myinfo;
	}
	public void setMyinfo(Vo_Sns myinfo) {
		this.myinfo = myinfo;
	}
	public List<Vo_Sns> getFriends() {
		return friends;
	}
	public void setFriends(List<Vo_Sns> friends) {
		this.friends = friends;
	}
	public String getSnsType() {
		return snsType;
	}
	public void setSnsType(String snsType) {
		this.snsType = snsType;
	}	
}
