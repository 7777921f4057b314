package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A cascading menu: the open levels, newest last, the view they were shown from, and the handler
 * that runs delayed submenu actions.
 */
public class PopupGroup {
    public final List<ShownMenu> showingMenus = new ArrayList<>();
    public View shownAnchorView;
    /**
     * Uses the main looper, so delayed submenu actions run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows the level and keeps it with the others. */
    public void show(ShownMenu menu, View anchor) {
        shownAnchorView = anchor;
        showingMenus.add(menu);
        menu.window.show();
    }

    public boolean isShowing() {
        // The oldest level decides: the group counts as showing while its root window is.
        return showingMenus.size() > 0 && showingMenus.get(0).window.isShowing();
    }

    /** Closes every open level, newest first. */
    public void dismiss() {
        for (int i = showingMenus.size() - 1; i >= 0; i--) {
            // Windows that are already closed are skipped, and the list is cleared either way.
            if (showingMenus.get(i).window.isShowing()) {
                showingMenus.get(i).window.dismiss();
            }
        }
        showingMenus.clear();
    }
}
