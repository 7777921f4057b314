package com.ui.activity;

import androidx.fragment.app.Fragment;

/**
 * Landscape editor screen: the same host as EditorActivity for designs wider than tall.
 */
public class LandScapEditorActivity extends BaseFragmentActivity {

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        // This reuses EditorActivity's helpers, so the "bundle" rule and the back handling are the
        // same in both orientations.
        return EditorActivity.newEditor(this);
    }

    @Override
    public void onBackPressed() {
        if (!EditorActivity.onEditorBack(this)) {
            super.onBackPressed();
        }
    }
}
