// Stand-in for the SMS purchase SDK (billing): the current SDK step (1 init, 2 auth).
package mm.sms.purchasesdk.state;

import mm.sms.purchasesdk.sim.SdkLogger;

public class SdkState {
    public static volatile int state = 0;

    public static void refresh() {
        SdkLogger.info("SdkState", "state=" + state);
    }
}
