package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener of the text settings and sticker screens: toggles the owner's selectionSource
 * between 0 and 2 (the mark of a tab-started change), as PageChangeListener does with 1 for the
 * pager, and reports a tab picked by the user.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BaseFragment4 owner;

    public TabSelectedListener(BaseFragment4 owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (owner instanceof TextEditorFragment) {
            TextEditorFragment fragment = (TextEditorFragment) owner;
            // This toggles. 0 becomes landscapeOrientation and anything else becomes 0, so
            // successive selections alternate.
            fragment.selectionSource = fragment.selectionSource == 0 ? fragment.landscapeOrientation : 0;
            // Reports only when the new value is non-zero and a tab was given.
            if (fragment.selectionSource != 0 && tab != null) {
                Analytics3.getInstance().dispatch(14, fragment.tabLayout);
            }
        } else if (owner instanceof StickerMainFragment) {
            StickerMainFragment fragment = (StickerMainFragment) owner;
            // Same toggle as above, with tabSource as the non-zero value.
            fragment.selectionSource = fragment.selectionSource == 0 ? fragment.tabSource : 0;
            if (fragment.selectionSource != 0 && tab != null) {
                Analytics3.getInstance().dispatch(14, fragment.tabLayout);
            }
        }
    }

    /**
     * Unselect and reselect are ignored, so reselecting a tab does not toggle.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
