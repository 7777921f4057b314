package com.ui.fragment.sticker.new_ui;

import androidx.fragment.app.Fragment;

import com.ui.activity.BaseFragmentActivity;

import unnamed.StickerMainFragment;

/**
 * Landscape sticker, graphics, shape and text-art picker: hosts StickerMainFragment with the Bundle
 * extra "bundle" as its arguments; the fragments return img_path and orientation.
 */
public class StickerActivityLandscape extends BaseFragmentActivity {

    @Override
    protected boolean showToolbar() {
        // This screen shows no toolbar from the base activity.
        return false;
    }

    @Override
    protected Fragment createFragment() {
        // The base activity places this fragment and passes the "bundle" extra as its arguments.
        return new StickerMainFragment();
    }
}
