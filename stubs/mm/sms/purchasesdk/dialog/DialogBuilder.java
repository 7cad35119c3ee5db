// Stand-in for the SMS purchase SDK (billing): builds a DialogConfig from DialogResources.
package mm.sms.purchasesdk.dialog;

import android.content.Context;

public class DialogBuilder {
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogConfig buildConfig(String name) {
        DialogConfig config = new DialogConfig();
        config.load(DialogResources.getConfig(name));
        return config;
    }
}
