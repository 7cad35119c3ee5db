/*
 * Creates, shows and dismisses the SDK's confirmation, notice, SMS, quit and result dialogs. Each
 * show method builds a DialogConfig from its DialogResources entry, picks a full-screen themed
 * dialog when the config's width or height is MATCH_PARENT, fills it from the AuthInfo bundle
 * where one is set, and shows it. Every dialog receives this manager, so it can reach the
 * handlers, request and AuthInfo stored here through the getters. Only the confirmation dialog is
 * reused between calls, the others are rebuilt on every show, and dismissAll drops every
 * reference.
 */
package mm.sms.purchasesdk.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.PurchaseRequest;
import mm.sms.purchasesdk.order.AuthInfo;
import mm.sms.purchasesdk.order.ResultBundle;
import mm.sms.purchasesdk.sim.SdkContext;

public class DialogManager {
    private AuthInfo authInfo;
    private Handler dialogHandler;
    private ConfirmDialog confirmDialog;
    private ResultDialog resultDialog;
    private NoticeDialog noticeDialog;
    private SmsDialog smsDialog;
    private QuitDialog quitDialog;
    private DialogBuilder dialogBuilder;
    private Context mContext;
    private Handler payHandler;
    private PurchaseRequest purchaseRequest;
    /**
     * Most recent bundle taken from authInfo, whose built data is handed to a dialog.
     */
    private ResultBundle request;
    private final String empty = "";
    private final String TAG = "DialogManager";

    public DialogManager(Context context) {
        this.dialogBuilder = new DialogBuilder(context);
        this.mContext = context;
        // Every new manager reloads the dialog resources before any dialog is built.
        initResources(1);
    }

    public Handler getPayHandler() {
        return this.payHandler;
    }

    public PurchaseRequest getRequest() {
        return this.purchaseRequest;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public Handler getDialogHandler() {
        return this.dialogHandler;
    }

    public AuthInfo getAuthInfo() {
        return this.authInfo;
    }

    /**
     * The argument is ignored. Resources always come from DialogResources.RESOURCE_DIR and
     * RESOURCE_FILE.
     */
    public void initResources(int i) {
        DialogResources.loadResources(DialogResources.RESOURCE_DIR, DialogResources.RESOURCE_FILE);
    }

    public void setDialogHandler(Handler handler) {
        this.dialogHandler = handler;
    }

    public void showResultDialog(int purchaseCode) {
        // Two items go into the bundle, Result then ResultMSG. The first carries a fixed success
        // text and the second the description of purchaseCode.
        ResultBundle request = new ResultBundle();
        DialogItem resultItem = new DialogItem();
        resultItem.key = "Result";
        resultItem.label = "结果：";
        DialogItem resultMsgItem = new DialogItem();
        resultMsgItem.key = "ResultMSG";
        resultMsgItem.label = "结果信息：";
        DialogConfig config = this.dialogBuilder.buildConfig(DialogResources.RESULT_CONFIG);
        resultItem.mValue = "购买成功！更多好玩游戏\n请访问  games.example ";
        resultMsgItem.mValue = PurchaseCode.getDescription(purchaseCode) + "";
        this.mContext = SdkContext.getContext();
        // MATCH_PARENT in either dimension selects the constructor taking android.R.style.Theme.
        // Otherwise the constructor without a theme is used, and the other show methods make the
        // same choice.
        if (config.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT || config.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
            this.resultDialog = new ResultDialog(this.mContext, config, android.R.style.Theme, this);
        } else {
            this.resultDialog = new ResultDialog(this.mContext, config, this);
        }
        request.addKey(resultItem.key);
        request.put(resultItem.key, resultItem);
        request.addKey(resultMsgItem.key);
        request.put(resultMsgItem.key, resultMsgItem);
        this.resultDialog.setData(request.build());
        this.resultDialog.show();
    }

    public void setPayHandler(Handler handler) {
        this.payHandler = handler;
    }

    public void setRequest(PurchaseRequest request) {
        this.purchaseRequest = request;
    }

    public void showConfirmDialog() {
        // Unlike the other show methods, this one keeps mContext as it is: either the
        // constructor's context or the one stored by the last other show call.
        DialogConfig config = this.dialogBuilder.buildConfig(DialogResources.CONFIRM_CONFIG);
        // Built once and kept until dismissAll. Data is attached at creation only when authInfo
        // and its bundle both exist.
        if (this.confirmDialog == null) {
            if (config.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT || config.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
                this.confirmDialog = new ConfirmDialog(this.mContext, config, android.R.style.Theme, this);
            } else {
                this.confirmDialog = new ConfirmDialog(this.mContext, config, this);
            }
            if (this.authInfo != null && this.authInfo.getBundle() != null) {
                this.request = this.authInfo.getBundle();
                this.confirmDialog.setData(this.request.build());
            }
        } else if (this.confirmDialog.isShowing()) {
            // Already visible: only refresh its content
            if (this.authInfo != null && this.authInfo.getBundle() != null) {
                this.request = this.authInfo.getBundle();
                this.confirmDialog.setData(this.request.build());
            }
            return;
        }
        // Reached for a new dialog or a hidden existing one. A hidden one is shown again with the
        // data it had before, because this path does not refresh it.
        this.confirmDialog.show();
    }

    public void showQuitDialog() {
        DialogConfig config = this.dialogBuilder.buildConfig(DialogResources.QUIT_CONFIG);
        this.mContext = SdkContext.getContext();
        if (config.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT || config.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
            this.quitDialog = new QuitDialog(this.mContext, config, android.R.style.Theme, this);
        } else {
            this.quitDialog = new QuitDialog(this.mContext, config, this);
        }
        this.quitDialog.show();
    }

    public void showNoticeDialog() {
        this.mContext = SdkContext.getContext();
        DialogConfig config = this.dialogBuilder.buildConfig(DialogResources.NOTICE_CONFIG);
        if (config.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT || config.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
            this.noticeDialog = new NoticeDialog(this.mContext, config, android.R.style.Theme, this);
        } else {
            this.noticeDialog = new NoticeDialog(this.mContext, config, this);
        }
        // Without an AuthInfo bundle, the notice is shown with no data set.
        if (this.authInfo != null && this.authInfo.getBundle() != null) {
            this.request = this.authInfo.getBundle();
            this.noticeDialog.setData(this.request.build());
        }
        this.noticeDialog.show();
    }

    public void showSmsDialog() {
        this.mContext = SdkContext.getContext();
        DialogConfig config = this.dialogBuilder.buildConfig(DialogResources.SMS_CONFIG);
        if (config.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT || config.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
            this.smsDialog = new SmsDialog(this.mContext, config, android.R.style.Theme, this);
        } else {
            this.smsDialog = new SmsDialog(this.mContext, config, this);
        }
        // Requires setAuthInfo with a non-null AuthInfo whose bundle is non-null, otherwise this
        // throws NullPointerException.
        this.request = this.authInfo.getBundle();
        this.smsDialog.setData(this.request.build());
        this.smsDialog.show();
    }

    /**
     * Does nothing when the dialog was never built or is hidden. It keeps the reference, so a
     * later showConfirmDialog reuses the same dialog.
     */
    public void dismissConfirmDialog() {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
        }
    }

    public void dismissSmsDialog() {
        if (this.smsDialog != null && this.smsDialog.isShowing()) {
            this.smsDialog.dismiss();
        }
    }

    public void dismissNoticeDialog() {
        if (this.noticeDialog != null && this.noticeDialog.isShowing()) {
            this.noticeDialog.dismiss();
        }
    }

    public void dismissQuitDialog() {
        if (this.quitDialog != null && this.quitDialog.isShowing()) {
            this.quitDialog.dismiss();
        }
    }

    /**
     * Dismisses every visible dialog and then clears all references, so the next showConfirmDialog
     * builds a new confirmation dialog with fresh data.
     */
    public void dismissAll() {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
        }
        if (this.noticeDialog != null && this.noticeDialog.isShowing()) {
            this.noticeDialog.dismiss();
        }
        if (this.resultDialog != null && this.resultDialog.isShowing()) {
            this.resultDialog.dismiss();
        }
        if (this.smsDialog != null && this.smsDialog.isShowing()) {
            this.smsDialog.dismiss();
        }
        if (this.quitDialog != null && this.quitDialog.isShowing()) {
            this.quitDialog.dismiss();
        }
        this.confirmDialog = null;
        this.noticeDialog = null;
        this.resultDialog = null;
        this.smsDialog = null;
        this.quitDialog = null;
    }
}
