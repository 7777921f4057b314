package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key and cancel of the rating bottom sheets: the back key is swallowed while a config is
 * set; a cancelled sheet is closed and reset like its close button.
 */
public final class KeyListener implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {

    public final int variant;
    public final RatingDialog dialogHost;

    public KeyListener(RatingDialog dialogHost, int variant) {
        this.variant = variant;
        this.dialogHost = dialogHost;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (variant) {
            case 0:
                if (keyCode == 4) {
                    RatingConfig config = this.dialogHost.config;
                    if (config != null) {
                        config.getClass();
                        return true;
                    }
                }
                break;
            default:
                if (keyCode == 4) {
                    RatingConfig config = this.dialogHost.config;
                    if (config != null) {
                        config.getClass();
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        RatingDialog.dismissAndReset(dialogHost, dialogHost.bottomSheet);
    }
}
