/*
 * Tab listener that flips the activity's currentTab between 0 and its defaultTab on every
 * selection; unselect and reselect events are ignored.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.ui.activity.BusinessCardMainActivity;

public final class BusinessCardTabListener implements TabLayout.OnTabSelectedListener {
    public final BusinessCardMainActivity activity;

    public BusinessCardTabListener(BusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        BusinessCardMainActivity activity = this.activity;
        // Example with defaultTab 2: a selection while currentTab is 0 sets it to 2 and, for a
        // non-null tab, logs event 14 with the activity's analyticsSource. The next selection sets
        // it back to 0 and logs nothing.
        if (activity.currentTab == 0) {
            activity.currentTab = activity.defaultTab;
            if (tab != null) {
                Analytics3.getInstance().logEvent(14, this.activity.analyticsSource);
                return;
            }
            return;
        }
        activity.currentTab = 0;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
