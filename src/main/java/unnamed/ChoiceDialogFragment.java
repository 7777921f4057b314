/*
 * Shows a Material alert dialog that lists text choices passed in through fragment arguments,
 * either as a single-choice list or as a plain tappable list, each with a Cancel button. A static
 * factory packs the choices, title and flags into a Bundle. createDialog reads them back into the
 * fields and builds the dialog with this fragment as its click handler. onClick passes item taps
 * and the Cancel press to the inherited listener, cast to ChoiceListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

public class ChoiceDialogFragment extends AppDialogFragment {
    /**
     * Filled from the "stockOptions" argument in createDialog; each element is cast to
     * CharSequence there, so a non-text element throws ClassCastException.
     */
    public ArrayList choices;
    public String title;
    public boolean cancelable = true;
    public boolean isDefaultDialog = false;

    /**
     * Arguments are set only by the newInstance factories; with no arguments createDialog returns
     * null.
     */
    public ChoiceDialogFragment() {
        super(0);
    }

    /**
     * Title and cancelable are stored as Serializable values, which getString and getBoolean still
     * read back as a String and a Boolean. isDefaultDialog is not stored, so it reads as false and
     * the plain list is shown, and the dialog cannot be dismissed by back press or an outside tap.
     */
    public static ChoiceDialogFragment newInstance(String str, ArrayList array) {
        ChoiceDialogFragment choiceDialogFragment = new ChoiceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("stockOptions", array);
        bundle.putSerializable("title", str);
        bundle.putSerializable("cancelable", Boolean.FALSE);
        choiceDialogFragment.setArguments(bundle);
        return choiceDialogFragment;
    }

    /**
     * The list factory of the editor's menus: isDefaultDialog true shows the items as a single
     * choice (first item checked), false as a plain list; both can be cancelled.
     */
    public static ChoiceDialogFragment newInstance(ArrayList array, String str, boolean isDefaultDialog) {
        ChoiceDialogFragment choiceDialogFragment = new ChoiceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("stockOptions", array);
        bundle.putString("title", str);
        bundle.putBoolean("cancelable", true);
        bundle.putBoolean("isDefaultDialog", isDefaultDialog);
        choiceDialogFragment.setArguments(bundle);
        return choiceDialogFragment;
    }

    @Override
    public final Dialog createDialog(Context context) {
        Dialog dialogShow = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.choices = (ArrayList) bundle.getSerializable("stockOptions");
            this.title = bundle.getString("title");
            this.cancelable = bundle.getBoolean("cancelable");
            this.isDefaultDialog = bundle.getBoolean("isDefaultDialog");
            // Neither factory stores "checkedItem", so getInt falls back to 0 and the first item
            // starts checked.
            int i = bundle.getInt("checkedItem");
            if (this.isDefaultDialog) {
                ArrayList array = this.choices;
                // Missing or empty choices skip building, leaving createDialog to return null.
                if (array != null && array.size() > 0) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
                    builder.setTitle(this.title);
                    CharSequence[] items = new CharSequence[this.choices.size()];
                    for (int i2 = 0; i2 < this.choices.size(); i2++) {
                        items[i2] = (CharSequence) this.choices.get(i2);
                    }
                    // Passing this routes item taps (index 0 and up) and the Cancel button (-2) to
                    // onClick; a tap on a single-choice item does not dismiss the dialog.
                    builder.setSingleChoiceItems(items, i, this);
                    builder.setNegativeButton("Cancel", this);
                    builder.setCancelable(this.cancelable);
                    builder.create();
                    // show() builds and displays a dialog and returns it, and that instance is
                    // what createDialog returns.
                    dialogShow = builder.show();
                }

            } else {
                ArrayList alist = this.choices;
                if (alist != null && alist.size() > 0) {

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
                    builder.setTitle(this.title);

                    CharSequence[] items = new CharSequence[this.choices.size()];
                    for (int i2 = 0; i2 < this.choices.size(); i2++) {
                        items[i2] = (CharSequence) this.choices.get(i2);
                    }

                    // A tap on a plain list item dismisses the dialog once onClick has run.
                    builder.setItems(items, this);
                    builder.setNegativeButton("Cancel", this);
                    builder.setCancelable(this.cancelable);
                    builder.create();
                    dialogShow = builder.show();
                }
            }
        }
        return dialogShow;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // With three choices, tapping the second gives i = 1 and is forwarded. Cancel gives -2
        // (DialogInterface.BUTTON_NEGATIVE) and is forwarded too. Any other code is ignored, as is
        // every event while the listener is null.
        if (i > -1 && i < this.choices.size()) {
            this.choices.get(i);
            ChoiceListener choiceListener = (ChoiceListener) this.listener;
            if (choiceListener != null) {
                choiceListener.onDialogButtonClick(dialogInterface, i);
            }
        } else if (i == -2) {
            ChoiceListener choiceListener2 = (ChoiceListener) this.listener;
            if (choiceListener2 != null) {
                choiceListener2.onDialogButtonClick(dialogInterface, i);
            }
        }
    }
}
