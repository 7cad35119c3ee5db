// Stand-in for the SMS purchase SDK (billing): dialog for the quit confirmation.
package mm.sms.purchasesdk.dialog;

import android.content.Context;

public class QuitDialog extends PurchaseDialog {
    public QuitDialog(Context context, DialogConfig config, int theme, DialogManager manager) {
        super(context, config, theme, manager);
    }

    public QuitDialog(Context context, DialogConfig config, DialogManager manager) {
        super(context, config, manager);
    }
}
