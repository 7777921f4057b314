package unnamed;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/** A menu shown in one popup window, with the view it was shown from. */
public class PopupWrapper {
    public final ListPopupWindow popup;
    public View shownAnchorView;

    public PopupWrapper(ListPopupWindow popup) {
        this.popup = popup;
    }

    /** Shows the popup below the anchor. */
    public void show(View anchor) {
        // Remembered so the view the popup was last shown from can be read later.
        shownAnchorView = anchor;
        popup.setAnchorView(anchor);
        popup.show();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        // Only a showing popup is dismissed, so a second call, or a call before show(), does
        // nothing.
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
