package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.widget.PopupWindow;

/** A popup window kept just below its anchor view. */
public final class AnchoredPopup {
    public final PopupWindow popupWindow;
    public final View anchor;

    public AnchoredPopup(PopupWindow popupWindow, View anchor) {
        this.popupWindow = popupWindow;
        this.anchor = anchor;
    }

    /** Where the popup goes now: the anchor's bottom-left corner on screen. */
    public static PointF getAnchorPosition(AnchoredPopup popup) {
        int[] location = new int[2];
        popup.anchor.getLocationOnScreen(location);
        // Screen coordinates: an anchor with top 300 and height 48 gives y 348.
        return new PointF(location[0], location[1] + popup.anchor.getHeight());
    }
}
