/*
 * Dialog button callback receiving the dialog and the clicked which code.
 */
package unnamed;

import android.content.DialogInterface;

public interface ConfirmDialogListener extends DialogButtonListener {
    void onDialogButtonClick(DialogInterface dialog, int which);
}
