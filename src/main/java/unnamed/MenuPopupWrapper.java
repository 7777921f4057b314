/*
 * Drop-down popup whose list view sends hover events back to this object. It forwards menu
 * selections and mode changes to an optional listener. A static block looks up PopupWindow's
 * setTouchModal(boolean) through reflection, only on API 28 and below.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWrapper extends DropDownPopup implements HoverMenuListener {
    public static final Method setTouchModalMethod;
    /**
     * May be null, in which case both callbacks are ignored.
     */
    public HoverMenuListener listener;

    public MenuPopupWrapper(Context context, AttributeSet set, int i, int i2) {
        super(context, set, i, i2);
    }

    @Override
    public final void onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        HoverMenuListener hoverListener = this.listener;
        if (hoverListener != null) {
            hoverListener.onMenuItemSelected(menu, menuItem);
        }
    }

    @Override
    public final void onMenuModeChanged(MenuModel menu, MenuEntry entry) {
        HoverMenuListener hoverListener = this.listener;
        if (hoverListener != null) {
            hoverListener.onMenuModeChanged(menu, entry);
        }
    }

    @Override
    public final DropDownListView createPopupMenu(Context context, boolean z) {
        // Registers this popup as the list's hover listener, so item events reach the forwarding
        // methods above.
        HoverListView listView = new HoverListView(context, z);
        listView.setHoverListener(this);
        return listView;
    }

    static {
        Method method = null;
        try {
            // Above API 28 no lookup is made and the field stays null. It is also null if the
            // method is not found, so callers must null-check it.
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", new Class[]{Boolean.TYPE});
            }
        } catch (NoSuchMethodException ignored) {
        }
        // Assigned once after the try, so the static final field always gets a value, possibly
        // null.
        setTouchModalMethod = method;
    }
}
