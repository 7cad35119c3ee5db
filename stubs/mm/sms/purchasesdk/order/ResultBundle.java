// Stand-in for the SMS purchase SDK (billing): the items a purchase dialog shows, in key order.
package mm.sms.purchasesdk.order;

import java.util.ArrayList;
import java.util.HashMap;

import mm.sms.purchasesdk.dialog.DialogItem;

public class ResultBundle {
    private final ArrayList<String> keys = new ArrayList<String>();
    private final HashMap<String, DialogItem> items = new HashMap<String, DialogItem>();

    public void addKey(String key) {
        if (!this.keys.contains(key)) {
            this.keys.add(key);
        }
    }

    public void put(String key, DialogItem item) {
        this.items.put(key, item);
    }

    /** The items of the added keys, in the order added; keys without an item are skipped. */
    public ArrayList<DialogItem> build() {
        ArrayList<DialogItem> list = new ArrayList<DialogItem>();
        for (String key : this.keys) {
            DialogItem item = this.items.get(key);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }
}
