/*
 * Runs SDK work on the TaskThread's looper. Each message carries a PurchaseRequest in obj, and its
 * what code picks the step: 0 initialises the SDK, 2 authenticates or orders, and 7 replies at
 * once with code 1000. TaskThread then reports the outcome to its reply handler.
 */
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mm.sms.purchasesdk.sim.SdkContext;
import mm.sms.purchasesdk.sim.SdkLogger;

class RequestHandler extends Handler {
    final TaskThread taskThread;

    RequestHandler(TaskThread taskThread, Looper looper) {
        super(looper);
        this.taskThread = taskThread;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        PurchaseRequest request = (PurchaseRequest) msg.obj;
        SdkLogger.info("TaskThread", "ReqHandler Handler id:" + Thread.currentThread().getId());
        SdkLogger.info("TaskThread", "ReqHandler Handler name:" + Thread.currentThread().getName());
        // Cleared for every message, and only the order branch below sets it again, so
        // isOrderFailed describes the most recent message handled.
        TaskThread.orderFailed = false;
        switch (msg.what) {
            case 0:
                this.taskThread.initSdk(request);
                break;
            case 2:
                SdkLogger.info("TaskThread", "ORDER_REQUEST ");
                int arg1 = msg.arg1;
                msg.getData();
                SdkContext.setStatus(-1);
                // An arg1 of 0 means authenticate. Any other value goes straight to sending the
                // order with whatever AuthInfo an earlier auth left.
                if (arg1 != 0) {
                    TaskThread.orderFailed = true;
                    this.taskThread.doOrder(request);
                    break;
                } else {
                    this.taskThread.doAuth(request);
                    break;
                }
            case 7:
                this.taskThread.sendRequest(request, 1000);
                break;
        }
        super.handleMessage(msg);
    }
}
