package unnamed;

import android.content.DialogInterface;

/**
 * Told which button (DialogInterface.BUTTON_*) of a confirm dialog was pressed.
 */
public interface DialogButtonListener {
    /**
     * which is one of DialogInterface's BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL.
     */
    void onDialogButtonClick(DialogInterface dialog, int which);
}
