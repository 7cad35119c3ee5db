// Stand-in for the SMS purchase SDK (billing): auth data of the current order.
package mm.sms.purchasesdk.order;

public class AuthInfo {
    private final ResultBundle bundle = new ResultBundle();

    public ResultBundle getBundle() {
        return this.bundle;
    }
}
