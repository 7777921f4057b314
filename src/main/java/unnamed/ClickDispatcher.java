/*
 * One click listener class serves three targets, with tag choosing the action. Tag 0 clicks a date
 * picker's header toggle, and tag 1 asks AppUpdateManager to complete an update. Any other tag
 * clicks a player control view's full-screen button. The target must be of the type its tag
 * expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.play.core.appupdate.AppUpdateManager;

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
                // The picker's header toggle action (its own listener on the toggle button).
                ((MaterialDatePicker) this.target).requireView()
                        .findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
                return;
            case 1:
                AppUpdateManager appUpdateManager = ((InAppUpdateManager) this.target).appUpdateManager;
                // With no update manager the click does nothing.
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                    return;
                }
                return;
            default:
                // The control view's full-screen toggle (its own listener on the button).
                ((StyledPlayerControlView) this.target)
                        .findViewById(com.google.android.exoplayer2.ui.R.id.exo_fullscreen).performClick();
                return;
        }
    }
}
