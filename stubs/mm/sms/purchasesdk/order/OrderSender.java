// Stand-in for the SMS purchase SDK (billing): no SMS is sent; the reply message is dispatched.
package mm.sms.purchasesdk.order;

import android.os.Message;

public class OrderSender {
    public static void sendOrder(AuthInfo authInfo, Message msg) {
        msg.sendToTarget();
    }
}
