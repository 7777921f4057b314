package unnamed;

import androidx.appcompat.widget.ListPopupWindow;

/** One open level of a cascading menu: the popup window that shows it. */
public final class ShownMenu {
    public final ListPopupWindow window;

    public ShownMenu(ListPopupWindow window) {
        this.window = window;
    }
}
