/*
 * Callback through which native code delivers a method name and a string argument to a named Unity
 * object.
 */
package com.talvevio;

public interface UnitySender {


    public void UnitySendMessage(String callBackObj, String methoName, String parameters);


}
