/*
 * Forwards menu item expand and collapse events to a wrapped listener, first asking the owner to
 * convert the menu item it receives, so the listener only ever sees the owner's wrapper.
 */
package unnamed;

import android.view.MenuItem;

public final class ExpandListenerProxy implements MenuItem.OnActionExpandListener {

    public final ActionMenuItemOwner owner;

    public final MenuItem.OnActionExpandListener listener;

    public ExpandListenerProxy(ActionMenuItemOwner actionMenuItemOwner, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.owner = actionMenuItemOwner;
        this.listener = onActionExpandListener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        MenuItem wrapped = this.owner.getMenuItemWrapper(menuItem);
        // The listener's boolean is returned unchanged, so the listener alone decides whether the
        // collapse proceeds.
        return this.listener.onMenuItemActionCollapse(wrapped);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        MenuItem wrapped = this.owner.getMenuItemWrapper(menuItem);
        return this.listener.onMenuItemActionExpand(wrapped);
    }
}
