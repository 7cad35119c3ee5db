/*
 * String keys for UnitySender: the callback object name, plus method names such as loginDone and
 * isOauthed that UnityGamer_Plus sends to it.
 */
package com.talvevio.Vo;

public class CallBack_R {
    public static final String UNITYKEY_CALLBACKOBJ = "_OSCallBack";
    public static final String UNITYKEY_SHAREDONE = "shareDone";
    public static final String UNITYKEY_VERSION = "getVersion";
    public static final String UNITYKEY_LOCATION = "getLocation";
    public static final String UNITYKEY_ISOAUTHED = "isOauthed";
    public static final String UNITYKEY_LOGINDONE = "loginDone";
    public static final String logindone = "logindone";
}
