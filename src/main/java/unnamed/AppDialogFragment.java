package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the small list and alert dialogs: the caller builds the Dialog with createDialog and
 * shows it; button and item clicks reach onClick, which reports them to listener.
 */
public abstract class AppDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    /** 0 for the choice list, 1 for alert and option dialogs. */
    public final int kind;
    /**
     * Typed as Object, so each subclass decides what kind of listener it expects here.
     */
    public Object listener;

    /**
     * kind is fixed for the life of the instance.
     */
    public AppDialogFragment(int kind) {
        this.kind = kind;
    }

    /** Returns the dialog built from the arguments, or null when they are missing. */
    public abstract Dialog createDialog(Context context);
}
