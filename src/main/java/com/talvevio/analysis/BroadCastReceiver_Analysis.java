/*
 * On any broadcast, and only while UnityGamer.currentGamer is null, flushes stored analytics when
 * online. Otherwise it stops the upload thread and exits the process.
 */
package com.talvevio.analysis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.elromex.common.Net_Util;

import com.talvevio.UnityGamer;
import com.talvevio.ycmsdk.R;

public class BroadCastReceiver_Analysis extends BroadcastReceiver {

	
	private Sender_Analysisor sender = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		if(UnityGamer.currentGamer == null){
			try2Commit(context);
		}
	}

	private void try2Commit(Context context) {
		boolean isNet = Net_Util.isConnected(context);
		// Online: create the sender if needed and request an upload. Offline with a sender: drop
		// it and exit from the stop callback once the loop has ended. Offline with no sender: exit
		// at once.
		if(isNet){
			if(sender == null)
				sender = Sender_Analysisor.getInstance(context.getString(R.string.url_analysis), context);
			sender.commit();
		}else if(sender != null){
			sender = null;
			Sender_Analysisor.stopTheard(new Evt_OnThreadStop(){
				@Override
				public void onThreadStop() {
					try2Exit();
				}
			});
		}else{
			try2Exit();
		}
	}
	private void try2Exit(){
		// Checked again because the stop callback runs later on the loop thread, by which time a
		// game may have started.
		if(UnityGamer.currentGamer == null){
			System.exit(0);
		}
	}
	
}
