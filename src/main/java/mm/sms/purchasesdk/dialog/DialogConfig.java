/*
 * Turns one dialog element's string attributes into typed layout values. load reads a HashMap of
 * attribute names to strings and converts each one through the parse methods: dimensions are
 * scaled by screen density, size keywords become layout constants, gravity names become flags and
 * hex text becomes a colour. The results go into fields that the getters expose. Missing
 * attributes fall back to defaults such as 0, black, centre gravity, horizontal orientation and
 * full opacity, while malformed numbers throw NumberFormatException. The map and items fields are
 * not touched by load and change only through their setters.
 */
package mm.sms.purchasesdk.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class DialogConfig {
    private String background;
    private String bitmap;
    private String content;
    private Boolean clickable;
    private String focusedBG;
    private int height;
    private ArrayList items;
    private HashMap map;
    private int marginBottom;
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int paddingLeft;
    private int paddingRight;
    private int paddingBottom;
    private int paddingTop;
    private int orientation;
    private int weight;
    private int x;
    private int y;
    private String pressedBG;
    private String style;
    private String text;
    private int textColor;
    private int textSize;
    private int width;
    private int[] gravity;
    private float alpha;
    private int marginwidth;
    private int padding;
    private Boolean singleLine;
    /**
     * Caps how many gravity entries parseGravity fills. Slots past the 64th stay 0.
     */
    private final int maxGravityCount;

    /**
     * After construction, map and items are empty but non-null, clickable and singleLine are
     * false, and alpha is 1.
     */
    public DialogConfig() {
        this.alpha = 1.0f;
        this.clickable = false;
        this.map = null;
        this.items = null;
        this.singleLine = false;
        this.maxGravityCount = 64;
        this.map = new HashMap();
        this.items = new ArrayList();
    }

    /**
     * Matching is exact, with no trimming or case folding, and unmatched names return -1. The r_
     * names and the parent-alignment names return RelativeLayout rule verbs rather than Gravity
     * flags, so both kinds of number share one result type.
     */
    private int gravityFromName(String value) {
        int g;
        if (value.equals("center")) {
            g = Gravity.CENTER;
        } else if (value.equals("top")) {
            g = Gravity.TOP;
        } else if (value.equals("bottom")) {
            g = Gravity.BOTTOM;
        } else if (value.equals("left")) {
            g = Gravity.LEFT;
        } else if (value.equals("right")) {
            g = Gravity.RIGHT;
        } else if (value.equals("center_horizontal")) {
            g = Gravity.CENTER_HORIZONTAL;
        } else if (value.equals("center_vertical")) {
            g = Gravity.CENTER_VERTICAL;
        } else if (value.equals("r_center_vertical")) {
            g = RelativeLayout.CENTER_VERTICAL;
        } else if (value.equals("center_in_parent")) {
            g = RelativeLayout.CENTER_IN_PARENT;
        } else if (value.equals("align_parent_left")) {
            g = RelativeLayout.ALIGN_PARENT_LEFT;
        } else if (value.equals("align_parent_right")) {
            g = RelativeLayout.ALIGN_PARENT_RIGHT;
        } else if (value.equals("align_parent_bottom")) {
            g = RelativeLayout.ALIGN_PARENT_BOTTOM;
        } else {
            g = value.equals("r_center_horizontal") ? RelativeLayout.CENTER_HORIZONTAL : -1;
        }
        return g;
    }

    /**
     * Scales by DialogResources.density and truncates toward zero, so "3" at density 1.5 gives
     * 4.5, stored as 4. Only plain integers parse, so "3dp" or "1.5" throws NumberFormatException.
     */
    private int parseDimension(String value) {
        if (value == null) {
            return 0;
        }
        return (int) (Integer.parseInt(value) * DialogResources.density);
    }

    public float getAlpha() {
        return this.alpha;
    }

    /**
     * Blank or missing means fully opaque 1.0. Any other text must be a valid float.
     */
    public float parseAlpha(String value) {
        if (value == null || value.trim().length() <= 0) {
            return 1.0f;
        }
        return Float.parseFloat(value);
    }

    /**
     * Unscaled, unlike parseDimension. load uses it for weight.
     */
    public int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public Boolean isClickable() {
        return this.clickable;
    }

    /**
     * Only the exact lower-case text true gives true. " true" or "TRUE" give false.
     */
    public Boolean parseBoolean(String value) {
        return (value == null || !value.equals("true")) ? false : true;
    }

    public String getStyle() {
        return this.style;
    }

    public ArrayList getItems() {
        return this.items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public int[] getGravity() {
        return this.gravity;
    }

    /**
     * Splits on the pipe and maps each part on its own, so "top|left" gives {Gravity.TOP,
     * Gravity.LEFT} rather than one combined flag. A missing value gives {Gravity.CENTER}. Every
     * branch also stores the result in the gravity field.
     */
    public int[] parseGravity(String gravityName) {
        if (gravityName == null) {
            this.gravity = new int[1];
            this.gravity[0] = Gravity.CENTER;
            return this.gravity;
        } else if (gravityName.contains("|")) {
            String[] items = gravityName.split("\\|");
            gravityFromName(items[0]);
            int count = items.length;
            this.gravity = new int[count];
            for (int i = 0; i < count; i++) {
                if (i < maxGravityCount) {
                    this.gravity[i] = gravityFromName(items[i]);
                }
            }
            return this.gravity;
        } else {
            this.gravity = new int[1];
            this.gravity[0] = gravityFromName(gravityName);
            return this.gravity;
        }
    }

    public Boolean isSingleLine() {
        return this.singleLine;
    }

    /**
     * Returns the same result as parseBoolean for every input. The blank check only short-cuts to
     * false.
     */
    public Boolean parseBooleanFlag(String value) {
        if (value == null || value.trim().length() <= 0) {
            return false;
        }
        return value.equals("true");
    }

    public HashMap getMap() {
        return this.map;
    }

    /**
     * Only "vertical" selects vertical. null and any other text, such as "VERTICAL", select
     * horizontal.
     */
    public int parseOrientation(String value) {
        if (value != null) {
            if (value.equals("vertical")) {
                this.orientation = LinearLayout.VERTICAL;
            } else {
                this.orientation = LinearLayout.HORIZONTAL;
            }
        } else {
            this.orientation = LinearLayout.HORIZONTAL;
        }
        return this.orientation;
    }

    /**
     * Each key is read independently and absent keys take the parse defaults. Key names must match
     * exactly as written here, including margingBottom and stytle. Every field set here is
     * overwritten, so a config loaded twice keeps nothing from the first map.
     */
    public void load(HashMap map) {
        this.background = (String) map.get("background");
        this.pressedBG = (String) map.get("pressedBG");
        this.focusedBG = (String) map.get("focusedBG");
        this.bitmap = (String) map.get("bitmap");
        this.content = (String) map.get("content");
        this.height = parseHeight((String) map.get("height"));
        this.clickable = parseBoolean((String) map.get("clickable"));
        this.width = parseWidth((String) map.get("width"));
        this.marginwidth = parseDimension((String) map.get("margin"));
        this.marginBottom = parseDimension((String) map.get("margingBottom"));
        this.marginLeft = parseDimension((String) map.get("margingLeft"));
        this.marginRight = parseDimension((String) map.get("margingRight"));
        this.marginTop = parseDimension((String) map.get("margingTop"));
        this.orientation = parseOrientation((String) map.get("orientation"));
        this.padding = parseDimension((String) map.get("padding"));
        this.paddingBottom = parseDimension((String) map.get("paddingBottom"));
        this.paddingLeft = parseDimension((String) map.get("paddingLeft"));
        this.paddingRight = parseDimension((String) map.get("paddingRight"));
        this.paddingTop = parseDimension((String) map.get("paddingTop"));
        this.style = (String) map.get("stytle");
        this.text = (String) map.get("text");
        this.gravity = parseGravity((String) map.get("gravity"));
        // Text size is a raw integer with no density scaling.
        this.textSize = parseTextSize((String) map.get("textsize"));
        this.textColor = parseColor((String) map.get("textcolor"));
        this.x = parseDimension((String) map.get("x"));
        this.y = parseDimension((String) map.get("y"));
        this.weight = parseInt((String) map.get("weight"));
        this.singleLine = parseBooleanFlag((String) map.get("singleline"));
        this.alpha = parseAlpha((String) map.get("alpha"));
    }

    public void setMap(HashMap map) {
        this.map = map;
    }

    /**
     * Besides returning the value, it writes the height field, except for null, which returns 0
     * and leaves the field alone. fill_parent maps to MATCH_PARENT (-1) and wrap_content to
     * WRAP_CONTENT (-2). Anything else is a trimmed integer scaled by density.
     */
    public int parseHeight(String value) {
        if (value == null) {
            return 0;
        }
        if (value.trim().equals("fill_parent")) {
            this.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (value.trim().equals("wrap_content")) {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            this.height = parseDimension(value.trim());
        }
        return this.height;
    }

    public String getPressedBG() {
        return this.pressedBG;
    }

    public int getWeight() {
        return this.weight;
    }

    /**
     * Same rules as parseHeight, writing the width field instead.
     */
    public int parseWidth(String value) {
        if (value == null) {
            return 0;
        }
        if (value.trim().equals("fill_parent")) {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (value.trim().equals("wrap_content")) {
            this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            this.width = parseDimension(value.trim());
        }
        return this.width;
    }

    public String getFocusedBG() {
        return this.focusedBG;
    }

    public int getMarginLeft() {
        return this.marginLeft;
    }

    /**
     * Missing gives 0, and non-numeric text throws NumberFormatException.
     */
    public int parseTextSize(String value) {
        if (value == null) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    /**
     * Blank paths are reported as null, so callers need only one check.
     */
    public String getBitmap() {
        return (this.bitmap == null || this.bitmap.trim().length() <= 0) ? null : this.bitmap;
    }

    public int getBottomPadding() {
        return this.paddingBottom;
    }

    public int getHeight() {
        return this.height;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public String getText() {
        return this.text;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getTopPadding() {
        return this.paddingTop;
    }

    public int getWidth() {
        return this.width;
    }

    public int getMarginRight() {
        return this.marginRight;
    }

    /**
     * Drops everything up to the first '#' and parses the rest as hex, so "#FFFF0000" gives
     * 0xFFFF0000, which the int cast turns into -65536 (opaque red). A six-digit value such as
     * "#FF0000" gives 0x00FF0000, whose alpha byte is 0. Text without '#' is parsed whole, and
     * blank or missing gives Color.BLACK.
     */
    public int parseColor(String value) {
        if (value == null || value.trim().length() <= 0) {
            return Color.BLACK;
        }
        return (int) Long.parseLong(value.substring(value.indexOf("#") + 1), 16);
    }

    public String getContent() {
        return this.content;
    }

    public int getMarginTop() {
        return this.marginTop;
    }

    public String getBackground() {
        return this.background;
    }

    public int getMarginBottom() {
        return this.marginBottom;
    }

    public int getPaddingLeft() {
        return this.paddingLeft;
    }

    public int getPaddingRight() {
        return this.paddingRight;
    }

    public int getTextColor() {
        return this.textColor;
    }
}
