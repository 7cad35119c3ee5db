/*
 * A background HandlerThread that carries purchase requests through SDK initialisation,
 * authentication and ordering. A caller starts the thread, sets a reply handler and then posts
 * messages to the RequestHandler returned by getHandler. Each step reports back to the reply
 * handler with what 0 or 2, the request in obj and a status code in arg1. The AuthInfo built by
 * doAuth is static, so every instance shares it and later orders reuse it.
 */
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.chinaMobile.MobileAgent;

import mm.sms.purchasesdk.order.AuthInfo;
import mm.sms.purchasesdk.order.OrderSender;
import mm.sms.purchasesdk.auth.AuthChecker;
import mm.sms.purchasesdk.state.SdkState;
import mm.sms.purchasesdk.sim.SdkContext;
import mm.sms.purchasesdk.sim.SdkLogger;

public class TaskThread extends HandlerThread {
    /**
     * Created lazily by the first doAuth and never reset here. doOrder passes whatever it holds,
     * which is null if no auth has run.
     */
    private static AuthInfo authInfo = null;
    static boolean orderFailed = false;
    Handler handler;
    Handler replyHandler;

    public TaskThread(String name) {
        super(name);
    }

    public static AuthInfo getAuthInfo() {
        return authInfo;
    }

    void initSdk(PurchaseRequest request) {
        SdkLogger.info("TaskThread", "init() called");
        MobileAgent.init(SdkContext.getContext(), SdkContext.getAppId(), SdkContext.getChannelId());
        // Sets state 1 and refreshes before replying. doAuth later moves the state to 2.
        SdkState.state = 1;
        SdkState.refresh();
        SdkContext.setStatus(-1);
        Message msg = this.replyHandler.obtainMessage();
        msg.what = 0;
        msg.obj = request;
        msg.arg1 = 1000;
        msg.sendToTarget();
    }

    final void sendRequest(PurchaseRequest request, int code) {
        Message msg = this.replyHandler.obtainMessage();
        msg.what = 0;
        msg.arg1 = code;
        msg.obj = request;
        msg.sendToTarget();
    }

    public static boolean isOrderFailed() {
        return orderFailed;
    }

    final void doAuth(PurchaseRequest request) {
        SdkLogger.info("TaskThread", " enter auth  ");
        if (authInfo == null) {
            authInfo = new AuthInfo();
        }
        SdkState.state = 2;
        SdkState.refresh();
        // On success the status is forced to 1202. On failure it keeps whatever code the checker
        // left. Both paths reply with what 2 and that code in arg1.
        if (AuthChecker.checkAuth(authInfo)) {
            PurchaseCode.setStatusCode(1202);
            Message msg = this.replyHandler.obtainMessage();
            msg.what = 2;
            msg.arg1 = PurchaseCode.getStatusCode();
            msg.obj = request;
            msg.sendToTarget();
            return;
        }
        SdkLogger.error("TaskThread", "AuthManager checkAuth ret = null.code=" + PurchaseCode.getStatusCode());
        Message msg2 = this.replyHandler.obtainMessage();
        msg2.what = 2;
        msg2.arg1 = PurchaseCode.getStatusCode();
        msg2.obj = request;
        msg2.sendToTarget();
    }

    final void doOrder(PurchaseRequest request) {
        SdkLogger.info("TaskThread", " enter order  ");
        SdkContext.setOrderFlag(false);
        Message msg = this.replyHandler.obtainMessage();
        msg.what = 2;
        msg.arg1 = PurchaseCode.getStatusCode();
        msg.obj = request;
        // The reply is prepared but not sent here. OrderSender receives it with arg1 fixed to the
        // status code at this moment.
        OrderSender.sendOrder(authInfo, msg);
    }

    /**
     * getLooper needs a started thread, so call start() before the first getHandler. The handler
     * is then created once and reused, and setReplyHandler must run before any message is handled,
     * because every step replies through replyHandler.
     */
    public Handler getHandler() {
        if (this.handler == null) {
            init();
        }
        return this.handler;
    }

    public void setReplyHandler(Handler replyHandler) {
        this.replyHandler = replyHandler;
    }

    public void init() {
        this.handler = new RequestHandler(this, getLooper());
    }
}
