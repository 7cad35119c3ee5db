// Stand-in for the SMS purchase SDK (billing): result codes and their descriptions.
package mm.sms.purchasesdk;

public final class PurchaseCode {
    public static final int INIT_OK = 1000;
    public static final int ORDER_OK = 1001;
    /** Billing answered: not paid. Set by AuthChecker when the order is not paid. */
    public static final int AUTH_NOT_PAID = 1201;
    public static final int AUTH_OK = 1202;

    private static volatile int statusCode = 0;

    private PurchaseCode() {
    }

    public static int getStatusCode() {
        return statusCode;
    }

    public static void setStatusCode(int code) {
        statusCode = code;
    }

    public static String getDescription(int code) {
        switch (code) {
            case INIT_OK:
                return "初始化成功";
            case ORDER_OK:
                return "订购成功";
            case AUTH_NOT_PAID:
                return "未付费，订购未完成";
            case AUTH_OK:
                return "鉴权成功，已付费";
            default:
                return "未知结果：" + code;
        }
    }
}
