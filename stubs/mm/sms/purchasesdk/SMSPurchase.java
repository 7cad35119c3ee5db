// Stand-in for the SMS purchase SDK (billing): the entry point. It drives the SDK's own
// TaskThread / RequestHandler; nothing is sent by SMS and no network is used.
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.UUID;

import mm.sms.purchasesdk.sim.SdkContext;

public class SMSPurchase {
    private static SMSPurchase instance;

    private String appId;
    private String appKey;
    private TaskThread taskThread;
    private OnSMSPurchaseListener initListener;

    private SMSPurchase() {
    }

    public static synchronized SMSPurchase getInstance() {
        if (instance == null) {
            instance = new SMSPurchase();
        }
        return instance;
    }

    public void setAppInfo(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /** The listener gets onInitFinish(1000) on the main looper. */
    public void smsInit(Context context, OnSMSPurchaseListener listener) {
        this.initListener = listener;
        SdkContext.setContext(context);
        SdkContext.setAppId(this.appId);
        Message msg = ensureTaskThread().getHandler().obtainMessage(0);
        msg.obj = new PurchaseRequest(null, null, listener);
        msg.sendToTarget();
    }

    /** The listener gets onBillingFinish on the main looper: AUTH_NOT_PAID unless paid. */
    public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener, String userData) {
        if (context != null) {
            SdkContext.setContext(context);
        }
        Message msg = ensureTaskThread().getHandler().obtainMessage(2);
        msg.arg1 = 0;
        msg.obj = new PurchaseRequest(payCode, userData, listener);
        msg.sendToTarget();
    }

    public static String getReason(int code) {
        return PurchaseCode.getDescription(code);
    }

    /** One TaskThread per process, started on first use; its replies go to the main looper. */
    private synchronized TaskThread ensureTaskThread() {
        if (this.taskThread == null || !this.taskThread.isAlive()) {
            this.taskThread = new TaskThread("SMSPurchase");
            this.taskThread.start();
            this.taskThread.setReplyHandler(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    onReply(msg);
                }
            });
        }
        return this.taskThread;
    }

    private void onReply(Message msg) {
        PurchaseRequest request = (PurchaseRequest) msg.obj;
        OnSMSPurchaseListener listener = this.initListener;
        if (request != null && request.getListener() != null) {
            listener = request.getListener();
        }
        if (listener == null) {
            return;
        }
        if (msg.what == 0) {
            listener.onInitFinish(msg.arg1);
        } else if (msg.what == 2) {
            HashMap result = null;
            if (msg.arg1 == PurchaseCode.AUTH_OK || msg.arg1 == PurchaseCode.ORDER_OK) {
                result = new HashMap();
                result.put("Paycode", request != null ? request.getPayCode() : null);
                result.put("TradeID", UUID.randomUUID().toString());
            }
            listener.onBillingFinish(msg.arg1, result);
        }
    }
}
