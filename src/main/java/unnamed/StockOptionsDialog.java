/*
 * Shows a titled list of string choices read from its arguments and reports the tapped index and
 * string to the listener held by the base class. createDialog builds either a Material or a
 * platform alert dialog, depending on AppState. This fragment is the click listener for the items
 * and for the Cancel button, and onClick filters out button codes before forwarding.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public class StockOptionsDialog extends AppDialogFragment {
    public String title;
    public ArrayList options;

    public StockOptionsDialog() {
        super(1);
    }

    @Override
    public final Dialog createDialog(Context mContext) {
        // Without arguments, or with a missing or empty stockOptions list, createDialog returns
        // null.
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            this.options = arguments.getStringArrayList("stockOptions");
            this.title = arguments.getString("title");
            if (this.options != null && this.options.size() > 0) {
                // Both branches build the same list and Cancel button; only the builder class and
                // the theme differ.
                if (AppState.getInstance().useMaterialDialog) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mContext, R.style.obColorPicker_ThemeOverlay_App_MaterialAlertDialog);
                    builder.setTitle(this.title);
                    String[] optionsArray = new String[this.options.size()];

                    for (int i = 0; i < this.options.size(); ++i) {
                        optionsArray[i] = (String) this.options.get(i);
                    }

                    builder.setItems(optionsArray, this);
                    // Cancel is also routed to this fragment's onClick, which ignores its negative
                    // code, so tapping it just dismisses the dialog.
                    builder.setNegativeButton((CharSequence) "Cancel", this);
                    return (Dialog) builder.create();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
                    builder.setTitle(this.title);
                    String[] optionsArrayb = new String[this.options.size()];

                    for (int i = 0; i < this.options.size(); ++i) {
                        optionsArrayb[i] = (String) this.options.get(i);
                    }

                    builder.setItems(optionsArrayb, this);
                    builder.setNegativeButton((CharSequence) "Cancel", this);
                    return (Dialog) builder.create();
                }
            }
        }
        return null;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Item taps give which from 0 upward. Button codes are negative and fall outside this
        // range, so only real items reach the listener.
        if (which > -1 && which < this.options.size()) {
            Object item = this.options.get(which);

            OnItemClickListener listener = (OnItemClickListener) this.listener;
            if (listener != null) {
                listener.onItemClick(which, item);
            }
        }
    }
}
