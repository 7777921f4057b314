/*
 * Static pass-throughs to PopupWindow's anchor-overlap and window-layout-type accessors, which the
 * platform added in API level 23. Callers must check the SDK level first.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowApi23 {

    public static boolean getOverlapAnchor(PopupWindow window) {
        return window.getOverlapAnchor();
    }

    public static void setOverlapAnchor(PopupWindow window, boolean overlap) {
        window.setOverlapAnchor(overlap);
    }

    public static int getWindowLayoutType(PopupWindow window) {
        return window.getWindowLayoutType();
    }

    public static void setWindowLayoutType(PopupWindow window, int type) {
        window.setWindowLayoutType(type);
    }


}
