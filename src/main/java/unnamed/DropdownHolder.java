package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/** A popup to show as a drop-down of its anchor view. */
public final class DropdownHolder {
    /**
     * The popup is shown as a drop-down of this view.
     */
    public final View anchor;
    public final PopupWindow popup;

    public DropdownHolder(View anchor, PopupWindow popup) {
        this.anchor = anchor;
        this.popup = popup;
    }
}
