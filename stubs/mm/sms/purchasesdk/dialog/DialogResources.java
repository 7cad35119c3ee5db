// Stand-in for the SMS purchase SDK (billing): dialog attributes, filled from defaults in code
// (no resource file is read).
package mm.sms.purchasesdk.dialog;

import java.util.HashMap;

import mm.sms.purchasesdk.sim.SdkLogger;

public class DialogResources {
    public static final String RESOURCE_DIR = "purchasesdk/";
    public static final String RESOURCE_FILE = "dialogs.xml";
    public static final String RESULT_CONFIG = "result";
    public static final String CONFIRM_CONFIG = "confirm";
    public static final String QUIT_CONFIG = "quit";
    public static final String NOTICE_CONFIG = "notice";
    public static final String SMS_CONFIG = "sms";

    public static float density = 1.0f;

    private static final HashMap<String, HashMap<String, String>> configs =
            new HashMap<String, HashMap<String, String>>();

    /** dir and file are only logged; every config gets the same defaults. */
    public static synchronized void loadResources(String dir, String file) {
        SdkLogger.info("DialogResources", "load " + dir + file);
        density = 1.0f;
        String[] names = {RESULT_CONFIG, CONFIRM_CONFIG, QUIT_CONFIG, NOTICE_CONFIG, SMS_CONFIG};
        for (String name : names) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("width", "wrap_content");
            map.put("height", "wrap_content");
            map.put("gravity", "center");
            map.put("orientation", "vertical");
            map.put("padding", "10");
            map.put("textsize", "16");
            map.put("textcolor", "#FF000000");
            configs.put(name, map);
        }
    }

    /** The attribute map for a config name; empty if unknown or not loaded yet. */
    static synchronized HashMap<String, String> getConfig(String name) {
        HashMap<String, String> map = configs.get(name);
        return map != null ? new HashMap<String, String>(map) : new HashMap<String, String>();
    }
}
