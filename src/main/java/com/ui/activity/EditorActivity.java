package com.ui.activity;

import androidx.fragment.app.Fragment;

import unnamed.EditorFragment;

/**
 * Portrait editor screen: hosts EditorFragment with the Bundle extra "bundle" as its arguments;
 * results of the requests started with this activity reach the editor through the base host.
 */
public class EditorActivity extends BaseFragmentActivity {

    /**
     * The editor is shown without the base host's toolbar.
     */
    @Override
    protected boolean showToolbar() {
        return false;
    }

    /** Without a design bundle (the export notification's tap) there is nothing to open here. */
    @Override
    protected Fragment createFragment() {
        return newEditor(this);
    }

    @Override
    public void onBackPressed() {
        if (!onEditorBack(this)) {
            super.onBackPressed();
        }
    }

    static Fragment newEditor(BaseFragmentActivity host) {
        // With no "bundle" extra the result is null and no EditorFragment is hosted, so
        // onEditorBack returns false and back falls to the default handling.
        return host.getIntent().getBundleExtra("bundle") != null ? new EditorFragment() : null;
    }

    /** Lets the editor handle back (panels, exit dialog); false when no editor is shown. */
    static boolean onEditorBack(BaseFragmentActivity host) {
        Fragment fragment = host.getHostedFragment();
        if (fragment instanceof EditorFragment) {
            ((EditorFragment) fragment).onBackPressedAction();
            // Back is consumed whenever an editor is hosted, so super.onBackPressed never runs
            // from here in that case.
            return true;
        }
        return false;
    }
}
