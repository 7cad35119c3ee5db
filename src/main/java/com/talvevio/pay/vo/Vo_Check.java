/*
 * Fixed pair of order number and channel, handed to a check thread's URL builder and server
 * request.
 */
package com.talvevio.pay.vo;

/**
 * 用于存放在向服务器发送验证请求的时候所需要的信息
 */
public class Vo_Check {
	private String exorderno;

	private String channel;

	public Vo_Check(String orderNo, String channel2) {
		this.exorderno = orderNo;
		this.channel = channel2;
	}

	public String getExorderno() {
		return exorderno;
	}

	public String getChannel() {
		return channel;
	}

}
