/*
 * Supplies list rows for a MenuBuilder's items while hiding the one item the menu has expanded.
 * updateExpandedPosition finds that item's index. getCount and getItem then use the index to
 * shrink the count by one and shift later positions past the hidden slot. getView inflates or
 * reuses a row view, draws a group divider where the group id differs from the row above, and
 * binds the item. notifyDataSetChanged recomputes the hidden index before refreshing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

/**
 * Adapts a {@link MenuBuilder} to a {@link android.widget.ListView} by acting as a {@link
 * BaseAdapter}.
 */
public final class MenuItemAdapter extends BaseAdapter {

    /** Forces icons to show on every item view. */
    public boolean forceShowIcons;
    public final MenuBuilder menuBuilder;
    public final boolean isSubmenu;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    /**
     * A value of -1 means nothing is hidden. Otherwise it holds the raw list index that getCount
     * and getItem skip.
     */
    public int expandedItemPosition = -1;

    public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater, boolean isSubmenu,
                           int itemLayoutRes) {
        this.isSubmenu = isSubmenu;
        this.inflater = inflater;
        menuBuilder = menu;
        this.itemLayoutRes = itemLayoutRes;
        updateExpandedPosition();
    }

    public final void updateExpandedPosition() {
        MenuItemImpl expandedItem = menuBuilder.getExpandedItem();
        if (expandedItem != null) {
            // The hidden index is searched in the non-action item list, by identity.
            ArrayList<MenuItemImpl> items = menuBuilder.getNonActionItems();
            int count = items.size();
            for (int i = 0; i < count; i++) {
                MenuItemImpl item = items.get(i);
                if (item == expandedItem) {
                    expandedItemPosition = i;
                    return;
                }
            }
        }
        expandedItemPosition = -1;
    }

    @Override
    public final int getCount() {
        // Submenus list non-action items, and top-level menus list visible items.
        ArrayList<MenuItemImpl> items = isSubmenu ? menuBuilder.getNonActionItems()
                : menuBuilder.getVisibleItems();

        if (expandedItemPosition < 0) {
            return items.size();
        } else {
            return items.size() - 1; // -1 since we are skipping one
        }
    }

    @Override
    public final MenuItemImpl getItem(int position) {
        ArrayList<MenuItemImpl> items = isSubmenu ? menuBuilder.getNonActionItems()
                : menuBuilder.getVisibleItems();
        // Positions at or after the hidden slot move up by one. With hidden index 2, position 1
        // stays item 1 and position 2 becomes item 3.
        if (expandedItemPosition >= 0 && position >= expandedItemPosition) {
            position++;
        }
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutRes, parent, false);
        }

        int groupId = getItem(position).getGroupId();
        // The row is compared with the row above it, and the first row compares with its own
        // group, so it never shows a divider.
        int groupIdPosition = position - 1;
        int groupIdAbove = groupIdPosition >= 0 ? getItem(groupIdPosition).getGroupId() : groupId;
        ((ListMenuItemView) convertView)
                .setGroupDividerEnabled(menuBuilder.isGroupDividerEnabled() && groupId != groupIdAbove);

        // The item layout must inflate a ListMenuItemView that implements MenuView.ItemView, or
        // these casts throw.
        MenuView.ItemView itemView = (MenuView.ItemView) convertView;
        // This branch only turns forced icons on and never turns them off.
        if (forceShowIcons) {
            ((ListMenuItemView) convertView).setForceShowIcon(true);
        }

        MenuItemImpl menuItemImpl = getItem(position);
        // The second argument, 0, is the menu type passed to initialize.
        itemView.initialize(menuItemImpl, 0);

        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The hidden index is recomputed before the base notification, so rows requested during
        // the refresh use the new mapping.
        updateExpandedPosition();
        super.notifyDataSetChanged();
    }
}
