package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ListPopupWindow;

/** One open level of a cascading menu: the popup window that shows it and the menu it shows. */
public final class ShownMenu {
    public final ListPopupWindow window;
    public final MenuBuilder menu;

    /**
     * Both fields are final, so a different window or menu needs a new ShownMenu.
     */
    public ShownMenu(ListPopupWindow window, MenuBuilder menu) {
        this.window = window;
        this.menu = menu;
    }
}
