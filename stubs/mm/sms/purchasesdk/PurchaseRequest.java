// Stand-in for the SMS purchase SDK (billing): one request handed to TaskThread in Message.obj.
package mm.sms.purchasesdk;

public class PurchaseRequest {
    private final String payCode;
    private final String userData;
    private final OnSMSPurchaseListener listener;

    /** payCode and userData are null for an init request. */
    public PurchaseRequest(String payCode, String userData, OnSMSPurchaseListener listener) {
        this.payCode = payCode;
        this.userData = userData;
        this.listener = listener;
    }

    public String getPayCode() {
        return this.payCode;
    }

    public String getUserData() {
        return this.userData;
    }

    public OnSMSPurchaseListener getListener() {
        return this.listener;
    }
}
