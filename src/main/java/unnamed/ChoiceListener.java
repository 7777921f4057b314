/*
 * Declares a dialog-button callback taking the clicked dialog and an int.
 */
package unnamed;

import android.content.DialogInterface;

public interface ChoiceListener extends DialogButtonListener {
    void onDialogButtonClick(DialogInterface dialogInterface, int i);
}
