/*
 * Analytics record that extends Vo_AnlysBase with a type string and an OS string. Optional sign
 * and event payloads are attached after construction.
 */
package com.talvevio.analysis.vo;

public class Vo_Anlys extends Vo_AnlysBase {

	private String Type;
	private String Os;// 操作系统
	/**
	 * Both payloads start null and are public, so code may assign them directly or through the
	 * setters, and readers must expect null.
	 */
	public Vo_Anlys_Sign voSign = null;
	public Vo_Anlys_Evt voEvt = null;

	public Vo_Anlys(String gameid, String channel, String iMEI, String ver,
			String operator, String mac, String nowDate, String type,
			String os) {
		super(gameid, channel, iMEI, ver, operator, mac, nowDate);
		Type = type;
		Os = os;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		this.Type = type;
	}

	public String getOs() {
		return Os;
	}

	public void setOs(String os) {
		Os = os;
	}

	public Vo_Anlys_Sign getVoSign() {
		return voSign;
	}

	public void setVoSign(Vo_Anlys_Sign voSign) {
		this.voSign = voSign;
	}

	public Vo_Anlys_Evt getVoEvt() {
		return voEvt;
	}

	public void setVoEvt(Vo_Anlys_Evt voEvt) {
		this.voEvt = voEvt;
	}
}
