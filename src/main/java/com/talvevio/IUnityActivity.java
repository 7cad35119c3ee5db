/*
 * Lets a host report and clear the current UnityGamer.
 */
package com.talvevio;

public interface IUnityActivity {
	public abstract UnityGamer getCurrActivity();
	public abstract void clearCurrActivity();
}
