package com.talrono.obfontpicker.ui.activity;

import androidx.fragment.app.Fragment;

import com.talrono.obfontpicker.ui.fragment.ObFontTutorialVideoFragment;
import com.ui.activity.BaseFragmentActivity;

import unnamed.FontSearchFragment;
import unnamed.HowToUseFragment;
import unnamed.ObFontCustomStepFragment;

/**
 * Host of one font-picker screen, picked by the extra EXTRA_FRAGMENT_SIGNUP: 2 the font search
 * (FontSearchFragment), 8 the help that the picker's help button opens (HowToUseFragment) and its
 * pages 3 the tutorial video (ObFontTutorialVideoFragment) and 4 the steps to install custom fonts
 * (ObFontCustomStepFragment). The fragments set toolbarTitle.
 */
public class ObFontBaseFragmentActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // A missing extra reads as 0 and falls to the default case, like any number other than 2,
        // 3, 4 and 8, so no fragment is created.
        switch (getIntent().getIntExtra(EXTRA_FRAGMENT_SIGNUP, 0)) {
            case 2:
                return new FontSearchFragment();
            case 3:
                return new ObFontTutorialVideoFragment();
            case 4:
                return new ObFontCustomStepFragment();
            case 8:
                return new HowToUseFragment();
            default:
                return null;
        }
    }
}
