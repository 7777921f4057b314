package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A cascading menu's delayed hover action: closes the level after the hovered one, then opens the
 * hovered item's submenu when it has an enabled one.
 */
public final class MenuActionRunnable implements Runnable {
    public final ActionRouter owner;
    public final ShownMenu next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public MenuActionRunnable(ActionRouter owner, ShownMenu next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        // next is the menu level opened after the hovered one; it is null when no such level is
        // open.
        if (next != null) {
            // false closes only that level, not the whole cascade.
            next.menu.close(false);
        }
        // 4 is MenuBuilder's FLAG_PERFORM_NO_CLOSE: the menu stays open while the submenu shows.
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
