package com.talrono.obfontpicker.ui.activity;

import androidx.fragment.app.Fragment;

import com.ui.activity.BaseFragmentActivity;

import unnamed.FontSearchFragment;
import unnamed.ObFontCustomStepFragment;

/**
 * Host of one font-picker screen, picked by the extra EXTRA_FRAGMENT_SIGNUP: 2 the font search
 * (FontSearchFragment), 8 the steps to install custom fonts (ObFontCustomStepFragment). The
 * fragments set toolbarTitle.
 */
public class ObFontBaseFragmentActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        switch (getIntent().getIntExtra(EXTRA_FRAGMENT_SIGNUP, 0)) {
            case 2:
                return new FontSearchFragment();
            case 8:
                return new ObFontCustomStepFragment();
            default:
                return null;
        }
    }
}
