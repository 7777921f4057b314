/*
 * Runs one of two actions on the owning DropDownPopup's list, chosen by mode; either action does
 * nothing when that list is null.
 */
package unnamed;

import android.view.View;

public final class DropDownRunnable implements Runnable {
    /**
     * 0 picks the selection-hiding branch; every other value picks the resize branch.
     */
    public final int mode;
    public final DropDownPopup owner;

    public DropDownRunnable(final DropDownPopup owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // hides the list selection
                DropDownListView list = this.owner.dropDownList;
                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                }
                return;
            }
            default: {
                // resizes the popup when the list has more items than it shows
                final DropDownPopup popup = this.owner;
                View list = popup.dropDownList;
                // Re-shows only when the list is attached and the child count is within
                // listItemExpandMaximum; e.g. 20 items, 8 children and a maximum of 10 passes.
                if (list != null && list.isAttachedToWindow() && popup.dropDownList.getCount() > popup.dropDownList.getChildCount()
                        && popup.dropDownList.getChildCount() <= popup.listItemExpandMaximum) {
                    // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, set before show() lays the popup
                    // out again.
                    popup.popupWindow.setInputMethodMode(2);
                    popup.show();
                }
                return;
            }
        }
    }
}
