/*
 * Holds process-wide static settings and device facts for the game bridge. UnityGamer.initInfo
 * calls init, which fills them from the package, a SIMCardInfo and Build. Analysisor.init then
 * reads them. Until init runs, the fields keep their defaults, so public_os is "android" and
 * appVer is "1.15".
 */
package com.talvevio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.elromex.common.SIMCardInfo;

public class Config {
	//游戏ID
	public static String gameId="";
	
	//渠道参数
	public static String channel="";
	
	//手机系统|标志
	public static String public_os="android";
	
	//版本
	public static String appVer="1.15";
	
	//账号
	public static String playerID=null;
	//昵称
	public static String playerName=null;
	//电话
	public static String tel=null;
	//运营商
	public static String Operator=null;
	//IMEI
	public static String IMEI=null;
	//手机型号
	public static String phoneType=null;
	public static String yzn=null;
	
	//公开日期
	public static String Publicdate="2013-09-30 01:01:01";
	
	//操作代码
	public static int Action_1=1;
	public static int Action_2=2;
	public static int Action_3=3;
	public static int Action_6=6;
	public static int Action_7=7;
	
	///**实例化初始化
	public static void init(String channel,Context context) throws Exception{
		// Any failure from getVersionName propagates and leaves Operator, IMEI and phoneType
		// unset. UnityGamer.onCreate catches it and returns false.
		gameId=context.getPackageName();
		Config.channel=channel;
		// Replaces the lowercase default with "Android".
		public_os="Android";
		appVer=getVersionName(context);
		Operator=getOperator(context);
		IMEI=getIMEI(context);
		phoneType=Build.MODEL;
		
	}
	/**
	 * Each of these helpers builds its own SIMCardInfo from the context.
	 */
	private static String getIMEI(Context context){
		SIMCardInfo sim=new SIMCardInfo(context);
		return sim.getIMEI();
	}
	private static String getOperator(Context context){
		SIMCardInfo sim=new SIMCardInfo(context);
		return sim.getProvidersName();
	}
	
	private static String getVersionName(Context context) throws Exception{
		PackageManager packageManager = context.getPackageManager();  
	    // getPackageName()是你当前类的包名，0代表是获取版本信息  
	    PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);  
	    return packInfo.versionName;
	}
}
