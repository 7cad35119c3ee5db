// Stand-in for the SMS purchase SDK (billing): common base of the purchase dialogs; shows its
// items as "label value" lines in a vertical LinearLayout.
package mm.sms.purchasesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public abstract class PurchaseDialog extends Dialog {
    protected final DialogConfig config;
    protected final DialogManager manager;
    private LinearLayout content;

    protected PurchaseDialog(Context context, DialogConfig config, int theme, DialogManager manager) {
        super(context, theme);
        this.config = config;
        this.manager = manager;
        initContent();
    }

    protected PurchaseDialog(Context context, DialogConfig config, DialogManager manager) {
        super(context);
        this.config = config;
        this.manager = manager;
        initContent();
    }

    private void initContent() {
        this.content = new LinearLayout(getContext());
        this.content.setOrientation(LinearLayout.VERTICAL);
        int[] gravity = this.config.getGravity();
        if (gravity != null && gravity.length > 0 && gravity[0] >= 0) {
            this.content.setGravity(gravity[0]);
        }
        int width = this.config.getWidth() != 0 ? this.config.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = this.config.getHeight() != 0 ? this.config.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        setContentView(this.content, new ViewGroup.LayoutParams(width, height));
    }

    /** Replaces the shown lines with one TextView per item. */
    public void setData(List<DialogItem> items) {
        this.content.removeAllViews();
        if (items == null) {
            return;
        }
        for (DialogItem item : items) {
            TextView line = new TextView(getContext());
            line.setText((item.label != null ? item.label : "") + (item.mValue != null ? item.mValue : ""));
            line.setTextColor(this.config.getTextColor());
            if (this.config.getTextSize() > 0) {
                line.setTextSize(this.config.getTextSize());
            }
            this.content.addView(line);
        }
    }
}
