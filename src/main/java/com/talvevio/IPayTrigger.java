/*
 * Contract for the payment back end that IUnityGamer_Plus forwards purchase requests to through
 * the static payTrigger. The startPay overloads differ in whether a pay type is passed, and
 * whether as a string or an int.
 */
package com.talvevio;

/**
 * 购买接口
 *
 */
public interface IPayTrigger {
	public abstract void startPay(int waresIndex,String user,String channel,int buyCount);
	public abstract void startPay(int waresIndex,String user,String channel,String PayType,int buyCount);
	public abstract void startPay(int waresIndex,String user,String channel,int buyCount,int payType);
	public abstract void init(UnitySender unitySender);
	public abstract void tryPayAtStart();
	public abstract boolean startPayByUiSelect(int waresIndex,String user,String channel,String PayType,int buyCount);
}
