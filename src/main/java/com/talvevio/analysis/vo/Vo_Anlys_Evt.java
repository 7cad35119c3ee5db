/*
 * Event payload for an analytics record: an event ID and a free-form parameter string, both set in
 * the constructor and replaceable later.
 */
package com.talvevio.analysis.vo;

public class Vo_Anlys_Evt {
	private String evtID;
	private String param;
	public Vo_Anlys_Evt(String evtID,String param){
		this.evtID = evtID;
		this.param = param;
	}
	public String getEvtID() {
		return evtID;
	}
	public void setEvtID(String evtID) {
		this.evtID = evtID;
	}
	public String getParam() {
		return param;
	}
	public void setParam(String param) {
		this.param = param;
	}
	
}
