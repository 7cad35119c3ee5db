/*
 * Pairs a verification ID string with a long time value. Both are set at construction and can be
 * changed through setters.
 */
package com.talvevio.Vo;

public class Vo_Verification {

	private String verificationId;
	private long time;
	
	public Vo_Verification(String vid,long time){
		this.verificationId = vid;
		this.time = time;
	}
	
	public String getVerificationId() {
		return verificationId;
	}
	public void setVerificationId(String verificationId) {
		this.verificationId = verificationId;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	
}
