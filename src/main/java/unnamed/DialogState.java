package unnamed;

import android.app.Dialog;

/**
 * A shown tip dialog: its action runs the callback (if any) and closes the dialog when
 * dismissOnClick is set.
 */
public final class DialogState {
    public final Dialog dialog;
    /**
     * May be null; the action then only closes the dialog, and only when dismissOnClick is set.
     */
    public final DelegatingCallback2 callback;
    public final boolean dismissOnClick;

    public DialogState(Dialog dialog, DelegatingCallback2 callback, boolean dismissOnClick) {
        this.dialog = dialog;
        this.callback = callback;
        this.dismissOnClick = dismissOnClick;
    }
}
