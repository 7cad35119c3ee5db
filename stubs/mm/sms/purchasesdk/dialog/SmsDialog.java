// Stand-in for the SMS purchase SDK (billing): dialog for the SMS order.
package mm.sms.purchasesdk.dialog;

import android.content.Context;

public class SmsDialog extends PurchaseDialog {
    public SmsDialog(Context context, DialogConfig config, int theme, DialogManager manager) {
        super(context, config, theme, manager);
    }

    public SmsDialog(Context context, DialogConfig config, DialogManager manager) {
        super(context, config, manager);
    }
}
