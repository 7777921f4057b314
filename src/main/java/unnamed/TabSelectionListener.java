/*
 * Logs an analytics screen view when tab 0, 1 or 2 is selected, using the screen name currently
 * held by AppState. Other positions, reselection and unselection do nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public TabSelectionListener() {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The three cases behave the same way: the name logged comes from AppState at selection
        // time, not from the tab position.
        switch (tab.getPosition()) {
            case 0:
                // A null or empty screen name skips logging.
                if (AppState.getInstance().screenName != null && !AppState.getInstance().screenName.isEmpty()) {
                    Analytics.logScreen(AppState.getInstance().screenName);
                    return;
                }
                return;
            case 1:
                if (AppState.getInstance().screenName != null && !AppState.getInstance().screenName.isEmpty()) {
                    Analytics.logScreen(AppState.getInstance().screenName);
                    return;
                }
                return;
            case 2:
                if (AppState.getInstance().screenName != null && !AppState.getInstance().screenName.isEmpty()) {
                    Analytics.logScreen(AppState.getInstance().screenName);
                    return;
                }
                return;
            // Positions above 2 fall through with no action.
            default:
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
