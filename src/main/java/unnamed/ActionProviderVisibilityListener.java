/*
 * Relays an ActionProvider's visibility change to the menu that owns the item: once a callback
 * holding a MenuItemImpl is set, the item's menu is told its visibility changed.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    /**
     * Null until assigned from outside, and then nothing is relayed; its target must be a
     * MenuItemImpl, since the listener casts it.
     */
    public MessageInfoFactoryWrapper visibilityCallback;
    public final ActionProvider actionProvider;
    public final ActionMenuItemOwner owner;

    public ActionProviderVisibilityListener(ActionMenuItemOwner actionMenuItemOwner, ActionProvider actionProvider) {
        this.owner = actionMenuItemOwner;
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean z) {
        MessageInfoFactoryWrapper messageInfoFactoryWrapper = this.visibilityCallback;
        if (messageInfoFactoryWrapper != null) {
            MenuItemImpl menuItemImpl = (MenuItemImpl) messageInfoFactoryWrapper.target;
            menuItemImpl.menu.onItemVisibleChanged(menuItemImpl);
        }
    }
}
