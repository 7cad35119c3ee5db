/*
 * Check result that is sent to Unity as JSON. It is built either by setters or by parsing a server
 * reply whose prefix picks the status: "A#" success, "B#" checked, "C#" check failure. An unknown
 * prefix leaves the status null, and then IReflusher sends nothing to Unity.
 */
package com.talvevio.pay.vo;

import com.talvevio.pay.Pay_R;

/**
 * 用于从服务器接受并呈现验证结果
 */
public class Vo_CheckFromSer {
	public static final String Status_Success = "Status_Success";
	public static final String Status_Checked = "Status_Checked";
	public static final String Status_CheckFailure = "Status_CheckFailure";
	private int waresCount=0;
	private String status=null;
	private String exorderno;
	private String channel=null;
	private int waresIndex;
	private String waresid;

	public Vo_CheckFromSer() {
	}

	/**
	 * Example: "A#1001_7_2" gives exorderno "1001", waresid "7" and waresCount 2, with the index
	 * taken from the ware whose id is "7". With other than three parts the status is still success
	 * but the fields stay unset. replace removes every "A#", not only the prefix.
	 */
	public Vo_CheckFromSer(String resultFromSer) {
		Vo_App app=Pay_R.appInfo.get("chinamobile");
		if (resultFromSer.startsWith("A#")) {
			resultFromSer = resultFromSer.replace("A#", "");
			String[] info = resultFromSer.split("_");
			if (info.length == 3) {
				exorderno = info[0];
				waresid = info[1];
				waresCount = Integer.parseInt(info[2]);
				waresIndex=app.getWareByID(waresid).getIndex();
			}
			status = Vo_CheckFromSer.Status_Success;

		} else if (resultFromSer.startsWith("B#")) {
			resultFromSer = resultFromSer.replace("B#", "");
			String[] info = resultFromSer.split("_");
			// Only the text before the first '_' is kept, as the order number.
			exorderno = info[0];
			status = Vo_CheckFromSer.Status_Checked;
		} else if (resultFromSer.startsWith("C#")) {
			resultFromSer = resultFromSer.replace("C#", "");
			String[] info = resultFromSer.split("_");
			exorderno = info[0];
			status = Vo_CheckFromSer.Status_CheckFailure;
		}
		channel=app.getChannel();
	}

	public void setExorderno(String exorderno) {
		this.exorderno = exorderno;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setWaresCount(int waresCount) {
		this.waresCount = waresCount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getWaresCount() {
		return waresCount;
	}

	public String getStatus() {
		return status;
	}

	public String getExorderno() {
		return exorderno;
	}

	public String getChannel() {
		return channel;
	}

	public int getWaresIndex() {
		return waresIndex;
	}

	public void setWaresIndex(int waresIndex) {
		this.waresIndex = waresIndex;
	}

	public String getWaresid() {
		return waresid;
	}

	public void setWaresid(String waresid) {
		this.waresid = waresid;
	}

}
