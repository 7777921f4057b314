package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Callback for menu item selection and menu mode changes.
 */
public interface MenuPresenterCallback {

    /**
     * Called when the mode of the menu changes.
     * @param menu the menu whose mode changed
     */
    public void onMenuModeChange(MenuBuilder menu);

    /**
     * Called when an item of the menu is selected.
     *
     * @param menu the menu holding the item
     * @param item the selected item
     * @return true if the selection was handled
     */
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

}
