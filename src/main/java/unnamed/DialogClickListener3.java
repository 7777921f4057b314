/*
 * Dialog button listener that receives the dialog and an int passed with the click.
 */
package unnamed;

import android.content.DialogInterface;

public interface DialogClickListener3 extends DialogButtonListener {

    void onDialogButtonClick(DialogInterface dialogInterface, int i);
}
