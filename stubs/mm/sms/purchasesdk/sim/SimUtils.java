// Stand-in for the SMS purchase SDK (billing): SIM card state.
package mm.sms.purchasesdk.sim;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimUtils {
    public static boolean isSimReady(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
