// Stand-in for the SMS purchase SDK (billing): dialog for a purchase notice.
package mm.sms.purchasesdk.dialog;

import android.content.Context;

public class NoticeDialog extends PurchaseDialog {
    public NoticeDialog(Context context, DialogConfig config, int theme, DialogManager manager) {
        super(context, config, theme, manager);
    }

    public NoticeDialog(Context context, DialogConfig config, DialogManager manager) {
        super(context, config, manager);
    }
}
