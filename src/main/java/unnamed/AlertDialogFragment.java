/*
 * Shows a non-cancelable alert whose title, message and up to three button labels come from the
 * fragment arguments under the keys TITLE, MSG, OK, CANCEL and NEUTRAL. createDialog uses a
 * Material builder or the platform AlertDialog.Builder depending on AppState's useMaterialDialog
 * flag. onClick forwards whichever button was pressed to the listener inherited from
 * AppDialogFragment.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.invitationcardmaker.videomaker.R;

public class AlertDialogFragment extends AppDialogFragment {
    public String title = "";
    public String message = "";
    public String okText = "";
    public String cancelText = "";
    public String neutralText = "";

    @Override
    public final Dialog createDialog(Context context) {
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            return null;
        }
        this.title = arguments.getString("TITLE");
        this.message = arguments.getString("MSG");
        this.okText = arguments.getString("OK");
        this.cancelText = arguments.getString("CANCEL");
        this.neutralText = arguments.getString("NEUTRAL");
        if (AppState.getInstance().useMaterialDialog) {
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.obColorPicker_ThemeOverlay_App_MaterialAlertDialog);
            materialAlertDialogBuilder.setTitle(this.title);
            materialAlertDialogBuilder.setMessage(this.message);
            materialAlertDialogBuilder.setCancelable(false);
            if (this.okText.length() != 0) {
                materialAlertDialogBuilder.setPositiveButton(this.okText, this);
            }
            if (this.cancelText.length() != 0) {
                materialAlertDialogBuilder.setNegativeButton(this.cancelText, this);
            }
            if (this.neutralText.length() != 0) {
                materialAlertDialogBuilder.setNeutralButton(this.neutralText, this);
            }
            materialAlertDialogBuilder.create();
            // The Material branch returns the dialog from show(), so it is already displayed. The
            // platform branch below returns its dialog unshown and additionally blocks dismissal
            // by touching outside.
            return materialAlertDialogBuilder.show();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle(this.title);
        builder.setMessage(this.message);
        builder.setCancelable(false);
        if (this.okText.length() != 0) {
            builder.setPositiveButton(this.okText, this);
        }
        if (this.cancelText.length() != 0) {
            builder.setNegativeButton(this.cancelText, this);
        }
        if (this.neutralText.length() != 0) {
            builder.setNeutralButton(this.neutralText, this);
        }
        Dialog dialogCreate = builder.create();
        dialogCreate.setCanceledOnTouchOutside(false);
        return dialogCreate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The listener receives the button id i both as the position and, boxed, as the item. On
        // the platform these ids are DialogInterface.BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2)
        // and BUTTON_NEUTRAL (-3).
        if (this.listener != null) {
            ((OnItemClickListener) this.listener).onItemClick(i, Integer.valueOf(i));
        }
    }

    public AlertDialogFragment() {
        super(1);
    }
}
