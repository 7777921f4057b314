/*
 * Keeps a popup attached to its anchor while views scroll: on each scroll change it gets the
 * anchor's current point from AnchoredPopup and moves the popup there at its current size.
 */
package unnamed;

import android.graphics.PointF;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AnchoredPopup anchor;

    public PopupScrollListener(AnchoredPopup anchor) {
        this.anchor = anchor;
    }

    @Override
    public final void onScrollChanged() {
        AnchoredPopup anchor = this.anchor;
        PointF anchorPosition = AnchoredPopup.getAnchorPosition(anchor);
        PopupWindow popup = anchor.popupWindow;
        // Coordinates are truncated toward zero; for example, 12.8 becomes 12.
        int x = (int) anchorPosition.x;
        int y = (int) anchorPosition.y;
        popup.update(x, y, popup.getWidth(), anchor.popupWindow.getHeight());
    }
}
