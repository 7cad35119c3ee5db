/*
 * Purchase-side record built on the shared base fields. Only base values come through the
 * constructor, so describe, other, waresIndex and requestCode stay null until their setters run.
 */
package com.talvevio.analysis.vo;

public class Vo_Inc extends Vo_AnlysBase {
	
	private String describe;
	private String other;
	private String waresIndex;//物品编号
	private String requestCode;

	/**
	 * Takes the seven base arguments in the base constructor's order, with channel before iMEI.
	 */
	public Vo_Inc(String gameid, String channel, String iMEI, String ver, String operator, String mac, String nowDate) {
		super(gameid, channel, iMEI, ver, operator, mac, nowDate);
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public String getWaresIndex() {
		return waresIndex;
	}

	public void setWaresIndex(String waresIndex) {
		this.waresIndex = waresIndex;
	}

	public String getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(String requestCode) {
		this.requestCode = requestCode;
	}
}
