package com.ui.fragment.background.new_ui;

import androidx.fragment.app.Fragment;

import com.ui.activity.BaseFragmentActivity;

import unnamed.BackgroundOptionsFragment;

/**
 * Landscape background picker: hosts BackgroundOptionsFragment with the Bundle extra "bundle" as
 * its arguments; the fragment sets the result (img_path) or opens the editor itself (3112).
 */
public class BackgroundActivityLandscape extends BaseFragmentActivity {

    @Override
    protected boolean showToolbar() {
        // This screen shows no toolbar from the base activity.
        return false;
    }

    @Override
    protected Fragment createFragment() {
        // The base activity places this fragment and passes the "bundle" extra as its arguments.
        return new BackgroundOptionsFragment();
    }
}
