// Stand-in for the SMS purchase SDK (billing): the callback the app implements.
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
    void onInitFinish(int code);

    /** result holds "Paycode" and "TradeID" on AUTH_OK / ORDER_OK; null otherwise. */
    void onBillingFinish(int code, HashMap result);
}
