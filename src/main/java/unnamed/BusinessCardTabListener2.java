/*
 * Handles tab selection on the business-card screen using the activity's selectionSource as a
 * one-shot flag shared with PageChangeListener kind 2. When the flag is 0 the selection is treated
 * as new: the flag becomes 2, an analytics event is logged and the keyboard is hidden for any tab
 * except position 1. When the flag is nonzero the callback only clears it.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.google.android.material.tabs.TabLayout;
import com.ui.activity.NEWBusinessCardMainActivity;

public final class BusinessCardTabListener2
        implements TabLayout.OnTabSelectedListener {

    public final NEWBusinessCardMainActivity activity;

    public BusinessCardTabListener2(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        NEWBusinessCardMainActivity activity = this.activity;
        // Setting 2 here makes the following onPageSelected, which only clears a nonzero flag,
        // skip its own work.
        if (activity.selectionSource == 0) {
            activity.selectionSource = 2;
            int ignoredState = NEWBusinessCardMainActivity.staticState;

            if (tab != null) {
                // Only a non-null tab leads to analytics and keyboard handling; the flag is set to
                // 2 either way.
                Analytics3.getInstance().trackEvent(14, activity.baseActivity);
                tab.getPosition();

                // Hide the keyboard unless the second tab was chosen
                if (tab.getPosition() != 1
                        && ShareUtils.isContextAlive(activity)
                        && ShareUtils.isContextAlive(activity)
                        && activity.getWindow() != null
                        && activity.getWindow().getDecorView() != null
                        && activity.getWindow().getDecorView().getWindowToken() != null) {
                    ((InputMethodManager) activity.getSystemService("input_method"))
                            .hideSoftInputFromWindow(
                                    activity.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        } else {
            activity.selectionSource = 0;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
