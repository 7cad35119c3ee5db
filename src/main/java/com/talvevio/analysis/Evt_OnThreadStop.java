/*
 * Callback that Sender_Analysisor runs once, after its upload loop thread has ended.
 */
package com.talvevio.analysis;

public interface Evt_OnThreadStop {
	public void onThreadStop();
}
