// Stand-in for the SMS purchase SDK (billing): its analytics agent; only logs, no network.
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
    public static void init(Context context, String appId, String channelId) {
        Log.i("MobileAgent", "init appId=" + appId + " channelId=" + channelId);
    }
}
