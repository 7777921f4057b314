/*
 * A click listener that dismisses the first dialog in the shared array. Mode 0, mode 1 and every
 * other value do the same thing.
 */
package unnamed;
import androidx.appcompat.app.AlertDialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final AlertDialog[] dialogs;
    public final int mode;

    public DismissClickListener(AlertDialog[] dialogs, int mode){
        this.mode = mode;
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:
                // This throws if the array is empty or its first slot is still null.
                dialogs[0].dismiss();
                break;
            case 1:
            default:
                dialogs[0].dismiss();
                break;
        }
    }
}
