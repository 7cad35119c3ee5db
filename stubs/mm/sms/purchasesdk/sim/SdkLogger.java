// Stand-in for the SMS purchase SDK (billing): logging through android.util.Log.
package mm.sms.purchasesdk.sim;

import android.util.Log;

public class SdkLogger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
