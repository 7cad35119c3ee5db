/*
 * Holds the device and game identity fields that the analytics records Vo_Anlys and Vo_Inc share.
 * The constructor fills all seven fields, and each getter and setter passes values through
 * unchanged, nulls included.
 */
package com.talvevio.analysis.vo;

public class Vo_AnlysBase {
	private String Gameid;// 游戏ID
	private String IMEI;// 设备ID
	private String Ver;// 游戏版本
	private String Channel;// 渠道号
	private String Operator;// 联网运营商
	private String mac;// 设备标示
	private String nowDate;// 当前时间
	/**
	 * The argument order differs from the field order, with channel second and ahead of iMEI. All
	 * seven are Strings, so a caller that passes them in field order compiles fine but stores
	 * values under the wrong fields.
	 */
	public Vo_AnlysBase(String gameid, String channel, String iMEI,
			String ver, String operator,String mac,String nowDate) {
		Gameid = gameid;
		Channel = channel;
		IMEI = iMEI;
		Ver = ver;
		Operator = operator;
		this.mac = mac;
		this.nowDate = nowDate;
	}
	
	public String getNowDate(){
		return nowDate;
	}
	
	public void setNowDate(String nowDate){
		this.nowDate = nowDate;
	}
	
	
	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getVer() {
		return Ver;
	}

	public void setVer(String ver) {
		Ver = ver;
	}

	public String getChannel() {
		return Channel;
	}

	public void setChannel(String channel) {
		Channel = channel;
	}

	public String getGameid() {
		return Gameid;
	}

	public void setGameid(String gameid) {
		Gameid = gameid;
	}

	public String getIMEI() {
		return IMEI;
	}

	public void setIMEI(String imei) {
		IMEI = imei;
	}

	public String getOperator() {
		return Operator;
	}

	public void setOperator(String operator) {
		Operator = operator;
	}
	
}
