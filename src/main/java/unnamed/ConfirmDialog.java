package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Confirm dialog with up to three buttons (an empty label leaves a button out); the callers build
 * its Dialog and show it, and listener hears which button was pressed.
 */
public class ConfirmDialog extends ConfirmDialogFragment {

    /**
     * Two-button form: the neutral label is empty, so that button is left out.
     */
    public static ConfirmDialog newInstance(String title, String message, String okText, String cancelText) {
        return newInstance(title, message, okText, cancelText, "");
    }

    public static ConfirmDialog newInstance(String title, String message, String okText, String cancelText, String neutralText) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        // Every label is stored, even empty ones, under fixed keys that the dialog's builder must
        // read back.
        bundle.putString("TITLE", title);
        bundle.putString("MSG", message);
        bundle.putString("OK", okText);
        bundle.putString("CANCEL", cancelText);
        bundle.putString("NEUTRAL", neutralText);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Same as the five-argument newInstance; it adds nothing of its own.
     */
    public static ConfirmDialog newInstanceWithCancel(String title, String message, String okText, String cancelText, String neutralText) {
        return newInstance(title, message, okText, cancelText, neutralText);
    }

    public final Dialog createDialog(Context context) {
        return buildDialog(context);
    }

    /** Builds and shows the dialog while the activity is alive. */
    public static void showDialog(ConfirmDialog dialog, Activity activity) {
        // Nothing is built unless the activity passes isContextValid, and a null result from
        // buildDialog shows nothing.
        if (AppUtils.isContextValid(activity)) {
            Dialog built = dialog.buildDialog(activity);
            if (built != null) {
                built.show();
            }
        }
    }
}
