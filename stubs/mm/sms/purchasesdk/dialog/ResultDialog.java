// Stand-in for the SMS purchase SDK (billing): dialog for the purchase result.
package mm.sms.purchasesdk.dialog;

import android.content.Context;

public class ResultDialog extends PurchaseDialog {
    public ResultDialog(Context context, DialogConfig config, int theme, DialogManager manager) {
        super(context, config, theme, manager);
    }

    public ResultDialog(Context context, DialogConfig config, DialogManager manager) {
        super(context, config, manager);
    }
}
