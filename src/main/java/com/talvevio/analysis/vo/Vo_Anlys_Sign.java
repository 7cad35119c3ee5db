/*
 * Holds the install time for a sign record. The Context constructor reads it through
 * General.getInstallDateTime, while the empty constructor leaves it null.
 */
package com.talvevio.analysis.vo;

import android.content.Context;

import com.talvevio.analysis.General;

public class Vo_Anlys_Sign {
	
	private String installDate = null;
	public Vo_Anlys_Sign(){}
	public Vo_Anlys_Sign(Context ctx){
		installDate = General.getInstallDateTime(ctx);//安装时间
		
	}
	public String getInstallDate() {
		return installDate;
	}
	public void setInstallDate(String installDate) {
		this.installDate = installDate;
	}
}
