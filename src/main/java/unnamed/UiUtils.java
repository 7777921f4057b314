package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Colour picker helpers: scrolling a colour row to the centre and formatting hex colour codes.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /**
     * Smoothly scrolls the list so the item at position ends up centred.
     */
    public static void scrollToCenter(Context context, RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A list with no layout manager has nothing to scroll, so the call does nothing.
        if (layoutManager == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the distance from the view's midpoint to the box's midpoint. Example:
                // box 0..1000 and view 100..300 give 500 - 200 = 300 px.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    /**
     * "ff0000" or "#ff0000" becomes "#ff0000", the form Color.parseColor takes.
     */
    public static String normalizeHex(String hex) {
        // Surrounding spaces are removed first. A null hex throws.
        String value = hex.trim();
        return value.startsWith("#") ? value : "#" + value;
    }

    /**
     * Drops the alpha of an "#AARRGGBB" code: "#ffff0000" becomes "#ff0000"; "#RRGGBB" stays.
     */
    public static String formatColorCode(String hex) {
        String value = normalizeHex(hex);
        // Length 9 is '#' plus eight digits, and only then are the two alpha digits cut. Any other
        // length passes through unchecked.
        return value.length() == 9 ? "#" + value.substring(3) : value;
    }

    /**
     * Bare hex digits as shown to the user: "ffff0000" becomes "#FF0000".
     */
    public static String formatHexText(String digits) {
        // Uppercasing leaves the '#' untouched.
        return formatColorCode(digits).toUpperCase();
    }
}
