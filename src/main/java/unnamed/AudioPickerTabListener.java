/*
 * Hides the soft keyboard each time a tab is selected in the audio picker activity, if AppUtils
 * reports the activity as available. Reselecting or unselecting a tab does nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;

public final class AudioPickerTabListener implements TabLayout.OnTabSelectedListener {
    public final ObAudioPickerMainActivity activity;

    public AudioPickerTabListener(ObAudioPickerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (AppUtils.isActivityAvailable(this.activity)) {
            AppUtils.hideSoftKeyboard(this.activity);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
