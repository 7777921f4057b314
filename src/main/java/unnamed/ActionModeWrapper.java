package unnamed;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/** A platform ActionMode over an appcompat one, keeping the appcompat mode it wraps. */
public final class ActionModeWrapper extends SupportActionModeWrapper {
    /**
     * The appcompat mode passed in, kept for direct access.
     */
    public final ActionMode actionMode;

    public ActionModeWrapper(Context context, ActionMode actionMode) {
        super(context, actionMode);
        this.actionMode = actionMode;
    }
}
