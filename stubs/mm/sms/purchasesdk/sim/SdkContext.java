// Stand-in for the SMS purchase SDK (billing): process-wide SDK state.
package mm.sms.purchasesdk.sim;

import android.content.Context;

public class SdkContext {
    private static final String CHANNEL_ID = "0000000000";
    private static volatile Context context;
    private static volatile String appId;
    private static volatile int status;
    private static volatile boolean orderFlag;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        context = value;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String value) {
        appId = value;
    }

    public static String getChannelId() {
        return CHANNEL_ID;
    }

    public static void setStatus(int value) {
        status = value;
    }

    public static void setOrderFlag(boolean value) {
        orderFlag = value;
    }
}
