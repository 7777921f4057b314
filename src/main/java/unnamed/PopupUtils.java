/*
 * Returns the height a popup can use around an anchor view, delegating straight to
 * PopupWindow.getMaxAvailableHeight with the same arguments.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupUtils
{
    public static int getAvailableHeight( PopupWindow popupWindow, View anchorView, int offLockY, boolean ignorBottomDecorations ) {
        int availableHeight = popupWindow.getMaxAvailableHeight( anchorView, offLockY, ignorBottomDecorations );
        return availableHeight;
    }
}
