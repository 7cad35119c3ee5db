// Stand-in for the SMS purchase SDK (billing): the auth check always answers "not paid" unless a
// test calls setPaid(true).
package mm.sms.purchasesdk.auth;

import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.order.AuthInfo;

public class AuthChecker {
    private static volatile boolean paid = false;

    /** For tests only; nothing in main code or the stand-ins calls it. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean checkAuth(AuthInfo authInfo) {
        if (paid) {
            return true;
        }
        PurchaseCode.setStatusCode(PurchaseCode.AUTH_NOT_PAID);
        return false;
    }
}
