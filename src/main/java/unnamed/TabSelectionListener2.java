package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener2 implements TabLayout.OnTabSelectedListener {

    public final MyArtFragment owner;

    /**
     * Toggles owner.selectionSource between 0 and 2 (orientationLandscape), whichever tab was chosen. The
     * analytics event is sent only when leaving 0 with a non-null tab.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        final int selected = this.owner.selectionSource;
        MyArtFragment fragment = this.owner;
        if (selected == 0) {
            fragment.selectionSource = fragment.orientationLandscape;
            if (tab != null) {
                Analytics3.getInstance().dispatch(14, fragment.tabLayout);
            }
        } else {
            fragment.selectionSource = 0;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public TabSelectionListener2(MyArtFragment owner) {
        super();
        this.owner = owner;
    }
}
