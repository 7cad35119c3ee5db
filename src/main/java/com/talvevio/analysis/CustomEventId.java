/*
 * Analytics event names as string constants, grouped by flow: binding, core payment and network,
 * 360 login, UUCun, Alipay, UN and 360 payment. Each value is exactly its field name, so the
 * identifier and the reported string always match.
 */
package com.talvevio.analysis;

public class CustomEventId {
	

	/**
	 * Values keep their spelling, including Sucess, so changing a value changes the event name
	 * that gets reported. Rename a field and its value together only if the reported name should
	 * change too.
	 */
	public static final String Event_BangDingXinLang_Fail = "Event_BangDingXinLang_Fail";
	public static final String Event_BangDingXinLang_Sucess = "Event_BangDingXinLang_Sucess";
	public static final String Event_BangDingLianXiRen_Cancel = "Event_BangDingLianXiRen_Cancel";
	public static final String Event_BangDingLianXiRen_Start = "Event_BangDingLianXiRen_Start";
	public static final String Event_BangDingLianXiRen_noConnect = "Event_BangDingLianXiRen_noConnect";
	public static final String Event_BangDingLianXiRen_sendTelNumberSucess = "Event_BangDingLianXiRen_sendTelNumberSucess";
	public static final String Event_BangDingLianXiRen_Fail = "Event_BangDingLianXiRen_Fail";
	public static final String Event_BangDingLianXiRen_Sucess = "Event_BangDingLianXiRen_Sucess";
	
	//===========================核心事件=================================
	public static final String Evt_Pay_Success = "Evt_Pay_Success";
	/**
	 * Payment outcome events: success, cancel, error, select and timeout, each named as spelled
	 * here.
	 */
	public static final String Evt_Pay_Cannel = "Evt_Pay_Cannel";
	public static final String Evt_Pay_Err = "Evt_Pay_Err";
	public static final String Evt_Pay_Select = "Evt_Pay_Select";
	public static final String Evt_Pay_TimeOut = "Evt_Pay_TimeOut";
	public static final String Evt_NetWorkStateFirst = "Evt_NetWorkStateFirst";
	
	/**
	 * Two MMBILL outcomes, kept exactly as spelled.
	 */
	public static final String Evt_MMBILL_OtherReason = "Evt_MMBILL_OtherReason";
	public static final String Evt_MMBILL_CANCEL_FAIL = "Evt_MMBILL_CANCEL_FAIL";
	
	

	//=======================360SDK相关===========================


	public static final String Event_360Login_Satrt = "Event_360Login_Satrt";
	/**
	 * 360 login events for start, error, error without network, and success.
	 */
	public static final String Event_360Login_Error = "Event_360Login_Error";
	public static final String Event_360Login_Error_NoNet = "Event_360Login_Error_NoNet";
	public static final String Event_360Login_Success = "Event_360Login_Success";

	//================================================================


	//======================系统UU存相关========================
	public static final String Event_UUCun_Start = "Event_UUCun_Start";
	/**
	 * Start, success, error and result events for UUCun.
	 */
	public static final String Event_UUCun_Success = "Event_UUCun_Success";
	public static final String Event_UUCun_Error = "Event_UUCun_Error"; 
	public static final String Event_UUCun_Result = "Event_UUCun_Result";
	//=====================================================================


	//=====================自计费系统支付宝=======================
	public static final String Event_AliPay_Success = "Event_AliPay_Success";
	/**
	 * Alipay success and error events.
	 */
	public static final String Event_AliPay_Error = "Event_AliPay_Error";


	//=====================================================================

	public static final String Event_UN_Success = "Event_UN_Success";
	public static final String Event_UN_Error = "Event_UN_Error";


	//=====================================================================


	//====================360Pay======================================

	public static final String Event_ZiJiSys_360Pay_Select = "Event_ZiJiSys_360Pay_Select";
	/**
	 * 360 payment select, success, fail, error and cancel. Fail and error are separate
	 * identifiers.
	 */
	public static final String Event_ZiJiSys_360Pay_Success = "Event_ZiJiSys_360Pay_Success";
	public static final String Event_ZiJiSys_360Pay_fail = "Event_ZiJiSys_360Pay_fail";
	public static final String Event_ZiJiSys_360Pay_Error = "Event_ZiJiSys_360Pay_Error";
	public static final String Event_ZiJiSys_360Pay_Cancel = "Event_ZiJiSys_360Pay_Cancel";
	//=====================================================================



}
