/*
 * Runnable that hands a result from a FileCopyThread back to the AudioTrimDialog it belongs to,
 * with the action picked by an integer mode fixed at construction. Modes 0 and 3 pass the dialog
 * to AudioTrimDialog.onSoundFileLoaded. Modes 1 and 2 show a read-error toast and then close the
 * dialog. Any other mode does both, but only while the dialog is still attached.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.invitationcardmaker.videomaker.R;

public final class DialogDismissTask implements Runnable {

    public final FileCopyThread target;
    public final int mode;

    public DialogDismissTask(FileCopyThread target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AudioTrimDialog.onSoundFileLoaded(target.owner);
                return;
            case 1:
                FileCopyThread owner = target;
                AudioTrimDialog dialog = owner.owner;
                Activity activity = dialog.activity;
                // The toast needs a non-null activity and an attached fragment, because getString
                // on a detached fragment throws. The dismiss check below is separate, so skipping
                // the toast does not skip the dismiss.
                if (activity != null && dialog.isAdded()) {
                    Toast.makeText(activity, dialog.getString(R.string.obaudiopicker_err_read_audio), Toast.LENGTH_LONG).show();
                }
                if (AppUtils.isActivityValid(dialog.activity) && dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
                return;
            case 2:
                FileCopyThread owner2 = target;
                AudioTrimDialog dialog2 = owner2.owner;
                Activity activity2 = dialog2.activity;
                if (activity2 != null && dialog2.isAdded()) {
                    Toast.makeText(activity2, dialog2.getString(R.string.obaudiopicker_err_read_audio), Toast.LENGTH_LONG).show();
                }
                if (AppUtils.isActivityValid(dialog2.activity) && dialog2.isAdded()) {
                    dialog2.dismissAllowingStateLoss();
                }
                return;
            case 3:
                AudioTrimDialog.onSoundFileLoaded(target.owner);
                return;
            default:
                FileCopyThread owner3 = target;
                AudioTrimDialog dialog3 = owner3.owner;
                Activity activity3 = dialog3.activity;
                // Unlike modes 1 and 2, the dismiss sits inside the toast check and skips
                // AppUtils.isActivityValid, so a non-null activity is enough here.
                if (activity3 != null && dialog3.isAdded()) {
                    Toast.makeText(activity3, dialog3.getString(R.string.obaudiopicker_err_read_audio), Toast.LENGTH_LONG).show();
                    dialog3.dismissAllowingStateLoss();
                }
                return;
        }
    }
}
