/*
 * Reports a tab choice to analytics. When the tab at position 0 or 1 is selected, AppState's
 * lastTabEvent is sent to Analytics.track, but only if it is non-null and non-empty. Selecting
 * other positions, reselecting a tab or leaving a tab sends nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class FontTabSelectionListener implements TabLayout.BaseOnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = tab.getPosition();
        if (i == 0) {
            // Both positions send the same stored event id, so what gets tracked depends on what
            // AppState holds at that moment, not on which tab was picked.
            if (!(AppState.getInstance().lastTabEvent == null || AppState.getInstance().lastTabEvent.isEmpty())) {
                String eventId = AppState.getInstance().lastTabEvent;
                Object analyticsEvent = AppState.getInstance().analyticsEvent;
                Analytics.track(eventId);
            }
        } else if (i == 1) {
            if (!(AppState.getInstance().lastTabEvent == null || AppState.getInstance().lastTabEvent.isEmpty())) {
                String eventId = AppState.getInstance().lastTabEvent;
                Object analyticsEvent = AppState.getInstance().analyticsEvent;
                Analytics.track(eventId);
            }
        }
    }
}
