// Stand-in for the SMS purchase SDK (billing): one "label value" line of a purchase dialog.
package mm.sms.purchasesdk.dialog;

public class DialogItem {
    public String key;
    public String label;
    public String mValue;
}
