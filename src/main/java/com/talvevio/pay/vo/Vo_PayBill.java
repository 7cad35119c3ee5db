package com.talvevio.pay.vo;

/**
 * 交易记录
 *
 */
public class Vo_PayBill {
	private int waresIndex = 0;
	private String playerID = null;
	private String channel = null;
	private String tel = null;

	public Vo_PayBill(int waresIndex, String playerID, String channel, String tel) {
		this.waresIndex = waresIndex;
		this.playerID = playerID;
		this.channel = channel;
		this.tel = tel;
	}
	public int getWaresIndex() {
		return waresIndex;
	}
	public String getPlayerID() {
		return playerID;
	}
	public String getChannel() {
		return channel;
	}
	public String getTel() {
		return tel;
	}
}
