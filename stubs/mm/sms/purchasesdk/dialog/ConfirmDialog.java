// Stand-in for the SMS purchase SDK (billing): dialog for the order confirmation.
package mm.sms.purchasesdk.dialog;

import android.content.Context;

public class ConfirmDialog extends PurchaseDialog {
    public ConfirmDialog(Context context, DialogConfig config, int theme, DialogManager manager) {
        super(context, config, theme, manager);
    }

    public ConfirmDialog(Context context, DialogConfig config, DialogManager manager) {
        super(context, config, manager);
    }
}
