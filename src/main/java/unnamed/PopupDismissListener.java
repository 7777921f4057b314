package unnamed;

import android.widget.PopupWindow;

/**
 * Listener that fires when a PopupWindow dismisses
 */
public interface PopupDismissListener extends PopupWindow.OnDismissListener {
}
