/*
 * Shows a Material confirmation dialog whose title, message and button labels travel through the
 * fragment arguments set in newInstance and are read back in createDialog. Every button is wired
 * to onClick, which forwards the dialog and the clicked button id to the listener, if one is set.
 * Only labels with text become buttons, and newInstance always stores an empty neutral label, so
 * dialogs built that way have at most a positive and a negative button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.invitationcardmaker.videomaker.R;

/**
 * <P>Class Name : ConfirmDialogFragment2</P>
 * <P>This class is responsible to controlling the functionalities of Confirmation Dialog.</P>
 */
public class ConfirmDialogFragment2 extends DialogFragment
        implements DialogInterface.OnClickListener {

    public String title = "", message = "", okLabel = "", cancelLabel = "", neutralLabel = "";
    public DialogButtonListener listener;

    /**
     * Values are put in the arguments Bundle rather than fields, so they are restored when the
     * framework re-creates the fragment.
     */
    public static ConfirmDialogFragment2 newInstance(String title, String message, String postiveButtonText, String negativeButtonText) {
        ConfirmDialogFragment2 frag = new ConfirmDialogFragment2();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putCharSequence("MSG", message);
        args.putString("OK", postiveButtonText);
        args.putString("CANCEL", negativeButtonText);
        args.putString("NEUTRAL", "");
        frag.setArguments(args);
        return frag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger3.logDebug("ConfirmDialog", "Confirm Clicked " + which);
        if (listener != null) {
            listener.onDialogButtonClick(dialog, which);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(getActivity());
    }

    public final Dialog createDialog(Context context) {

        // Without arguments no dialog is built and null is returned.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE");
            message = bundle.getString("MSG");
            okLabel = bundle.getString("OK");
            cancelLabel = bundle.getString("CANCEL");
            neutralLabel = bundle.getString("NEUTRAL");
        } else {
            Logger3.logWarning("ConfirmDialog", "show: bundle getting null.");
            return null;
        }


        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.ObFontThemeOverlay_App_MaterialAlertDialog);

        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setCancelable(false);
        // Both the builder and the fragment are made non-cancelable, so back presses and outside
        // touches do not dismiss it and the user has to pick a button.
        setCancelable(false);

        // An empty label leaves its button out; for example, passing "" as negativeButtonText
        // gives a dialog with only the positive button.
        if (okLabel.length() != 0) {
            alertDialogBuilder.setPositiveButton(okLabel, this);
        }
        if (cancelLabel.length() != 0) {
            alertDialogBuilder.setNegativeButton(cancelLabel, this);
        }

        if (neutralLabel.length() != 0) {
            alertDialogBuilder.setNeutralButton(neutralLabel, this);
        }

        alertDialogBuilder.create();
        alertDialogBuilder.setCancelable(false);
        // show() builds and displays the dialog, and that shown instance is what the fragment gets
        // back.
        return alertDialogBuilder.show();
    }
}
