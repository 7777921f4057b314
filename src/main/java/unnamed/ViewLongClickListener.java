/*
 * Long-click handler in which mode sets the target's type. Mode 0 re-triggers a long click on a
 * FontFamilyHolder's itemView, and any other mode does nothing. Both paths return false, leaving
 * the event unconsumed.
 */
package unnamed;

import android.view.View;

public final class ViewLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int mode;
    public ViewLongClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override public final boolean onLongClick(View view) {
        switch (mode) {
            case 0 -> { return forwardLongClick(view); }
            default -> { return ignoreLongClick(view); }
        }
    }
    private boolean ignoreLongClick(View v) {
        DialogState dialogState = (DialogState) target;
        dialogState.getClass();
        return false;
    }
    private boolean forwardLongClick(View v) {
        FontFamilyHolder holder = (FontFamilyHolder) target;
        holder.itemView.performLongClick();
        return false;
    }
}
