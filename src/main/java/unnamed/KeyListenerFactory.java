/*
 * Key handler for dialogs that consumes the back key.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyListenerFactory implements DialogInterface.OnKeyListener
{
    public final int mode;

    public KeyListenerFactory(final int mode) {
        this.mode = mode;
    }

    /**
     * Key code 4 is KEYCODE_BACK. Modes 0 and 1 cancel the dialog on it; other modes consume it
     * without cancelling. Other keys pass through. It runs for key-down and key-up alike.
     */
    public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                if (n != 4) {
                    return false;
                }

                dialogInterface.cancel();

                return true;
            case 1:
                if (n != 4) {
                    return false;
                }
                dialogInterface.cancel();

                return true;
        }

        return n == 4;
    }
}
