package com.talrono.obinhouseads.ui.activity;

import androidx.fragment.app.Fragment;

import com.ui.activity.BaseFragmentActivity;

import unnamed.RecommendedAppsFragment;

/**
 * The in-house "more apps" screen opened by AdManager.openMainActivity: the recommended apps
 * list, titled with the extra PARAM_TOOLBAR_TITLE when given.
 */
public class ObAdsMainActivity extends BaseFragmentActivity {

    /** After the list fragment has set its own title (in its onCreate). */
    @Override
    protected void onStart() {
        super.onStart();
        String title = getIntent().getStringExtra("PARAM_TOOLBAR_TITLE");
        // A missing or empty extra keeps the title the list fragment set.
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
    }

    @Override
    protected Fragment createFragment() {
        return new RecommendedAppsFragment();
    }
}
