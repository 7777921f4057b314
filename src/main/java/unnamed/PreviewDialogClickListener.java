/*
 * Click handler for the preview screen's dialog. Action 0 only closes the dialog. Any other action
 * opens BaseFragmentActivity on its sign-up fragment, then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.PreviewActivity;

public final class PreviewDialogClickListener implements View.OnClickListener {

    /**
     * 0 closes the dialog; every other value leads to sign-up.
     */
    public final int action;
    public final PreviewActivity activity;

    public PreviewDialogClickListener(PreviewActivity previewActivity, int i) {
        this.action = i;
        this.activity = previewActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Both branches first drop a pending retry of the rewarded video.
                AdManager2.getInstance().cancelRetryRewardedAdShowing();
                Dialog dialog = this.activity.dialog;
                // The dialog field may be null, in which case nothing more happens.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                AdManager2.getInstance().cancelRetryRewardedAdShowing();
                PreviewActivity previewActivity = this.activity;
                // Throws NullPointerException if the activity is null, before any Intent is built.
                previewActivity.getClass();
                Intent intent = new Intent(previewActivity, BaseFragmentActivity.class);
                // The extra is passed with the value 4 for BaseFragmentActivity to read.
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                previewActivity.startActivity(intent);
                // The new activity is started before the dialog is dismissed.
                Dialog dialog2 = previewActivity.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
