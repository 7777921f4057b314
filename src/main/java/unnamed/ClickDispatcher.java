package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * One listener for three kinds of target chosen by tag; target must have the type its tag expects,
 * or the cast throws.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int tag;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tag) {
            case 0:
                MaterialDatePicker.I((MaterialDatePicker) this.target, view);
                return;
            case 1:
                AppUpdateManager appUpdateManager = ((InAppUpdateManager) this.target).appUpdateManager;
                // Without an update manager, the click is ignored.
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                    return;
                }
                return;
            default:
                StyledPlayerControlView.b((StyledPlayerControlView) this.target, view);
                return;
        }
    }
}
