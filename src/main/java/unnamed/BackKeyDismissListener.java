/*
 * Handles the Back key for two dialog fragments, with kind choosing which one. Kind 0 drives a
 * MusicPreviewDialog and any other value drives a RecordTrimFragment. On a Back key-down the event
 * is consumed, and the fragment then either shows a save or stop prompt or dismisses itself. Every
 * other key or action is passed on unconsumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements android.content.DialogInterface.OnKeyListener {
    /**
     * Chooses the branch in onKey. The target must be the matching fragment type for that kind, or
     * the cast throws ClassCastException.
     */
    public final int kind
            ;
    public final BaseDialogFragment target;

    public BackKeyDismissListener(BaseDialogFragment target, int b) {
        this.kind = b;
        this.target = target;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Stays false unless Back is pressed down, so the dialog's own key handling still sees
        // key-up events and other keys.
        boolean returnVal = false;
        switch (kind) {
            case 0:
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    returnVal = true;
                    DebugLog.log();
                    MusicPreviewDialog _this = (MusicPreviewDialog) target;
                    if (_this.recordAddEnabled) {
                        // The save prompt appears only when the uri is non-empty and the record
                        // time is nonzero. A null or empty uri, or a time of 0, dismisses the
                        // dialog instead.
                        if (_this.fileUri != null && _this.fileUri.length() > 0 && _this.recordTime != 0) {
                            _this.showSaveDialog(_this.fileUri, _this.recordTime);
                        } else {
                            // Dismissing needs both a valid activity context and an attached
                            // fragment. If either is missing, the press is still consumed but
                            // nothing happens.
                            if (AppUtils.isValidContext(_this.activity)) {
                                if (_this.isAdded()) {
                                    _this.dismissAllowingStateLoss();
                                }
                            }
                        }
                    } else {
                        if (AppUtils.isValidContext(_this.activity)) {
                            if (_this.isAdded()) {
                                _this.dismissAllowingStateLoss();
                            }
                        }
                    }
                }
                break;
            default:
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    returnVal = true;
                    DebugLog.log();
                    RecordTrimFragment _this = (RecordTrimFragment) target;
                    // After the first load, Back asks for stop confirmation through
                    // showStopConfirm instead of closing right away.
                    if (!_this.isFirstLoad) {
                        RecordTrimFragment.showStopConfirm(_this);
                    } else {
                        if (AppUtils.isValidContext(_this.activity)) {
                            if (_this.isAdded()) {
                                _this.dismissAllowingStateLoss();
                            }
                        }
                    }
                }
        }
        return returnVal;
    }
}
