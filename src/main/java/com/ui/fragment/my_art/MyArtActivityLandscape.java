package com.ui.fragment.my_art;

import androidx.fragment.app.Fragment;

import com.ui.activity.BaseFragmentActivity;

import unnamed.ImagePresenterBase;

/**
 * Landscape My Art screen: hosts the saved-image list (ImagePresenterBase) with the Bundle extra
 * "bundle" as its arguments; the list returns img_path and orientation.
 */
public class MyArtActivityLandscape extends BaseFragmentActivity {

    @Override
    protected boolean showToolbar() {
        // This screen shows no toolbar from the base activity.
        return false;
    }

    @Override
    protected Fragment createFragment() {
        // The base activity places this list and passes the "bundle" extra as its arguments.
        return new ImagePresenterBase();
    }
}
