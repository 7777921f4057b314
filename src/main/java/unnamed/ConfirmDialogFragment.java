/*
 * Builds a non-cancelable alert dialog from a title, a message and button labels kept in the
 * fragment's arguments, and forwards each button press to an optional listener. newInstance packs
 * the labels into the arguments, and buildDialog reads them back into the fields and creates the
 * dialog. buildDialog runs through onCreateDialog when the fragment is shown, or other code can
 * call it directly.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ConfirmDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public DialogButtonListener listener;
    public String title = "";
    public String message = "";
    public String okText = "";
    public String cancelText = "";
    public String neutralText = "";

    /**
     * The neutral label is stored as empty, so dialogs from this factory never get a neutral
     * button.
     */
    public static ConfirmDialogFragment newInstance(String title, String message, String okText, String cancelText) {

        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();

        Bundle bundle = new Bundle();

        bundle.putString("TITLE", title);
        bundle.putString("MSG", message);
        bundle.putString("OK", okText);
        bundle.putString("CANCEL", cancelText);
        bundle.putString("NEUTRAL", "");

        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }


    /**
     * Returns null when no arguments were set. A button is added only for a non-empty label, so ""
     * hides it. The builder and the fragment are both made non-cancelable, and touches outside the
     * dialog are ignored.
     */
    public final android.app.Dialog buildDialog(Context context) {

        if (getArguments() != null) {

            title = getArguments().getString("TITLE");
            message = getArguments().getString("MSG");
            okText = getArguments().getString("OK");
            cancelText = getArguments().getString("CANCEL");
            neutralText = getArguments().getString("NEUTRAL");

            AppSettings.getInstance();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(false);
            setCancelable(false);
            if (okText.length() != 0) {
                builder.setPositiveButton(okText, this);
            }
            if (cancelText.length() != 0) {
                builder.setNegativeButton(cancelText, this);
            }
            if (neutralText.length() != 0) {
                builder.setNeutralButton(neutralText, this);
            }
            android.app.Dialog dialog = builder.create();

            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
        DebugLog.log();
        return null;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With no listener set, a button press only closes the dialog.
        if (listener != null) {
            listener.onDialogButtonClick(dialog, which);
        }
    }

    @Override
    public final android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments set by newInstance must be present, or this returns null.
        return buildDialog(getActivity());
    }
}
