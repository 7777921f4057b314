/*
 * Fills a ViewPager with three guide pages through a FragmentPagerAdapter. NEXT moves forward one
 * page, or closes the guide on the last page. SKIP and the back button close it at once, and close
 * writes the preference and then finishes the activity.
 */
package com.ui.user_guide;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.invitationcardmaker.videomaker.R;

import unnamed.PageChangeListener;
import unnamed.PremiumManager;
import unnamed.UserGuideOneFragment;
import unnamed.UserGuideThreeFragment;
import unnamed.UserGuideTwoFragment;

/**
 * The editor's first-run guide: its pages with SKIP and NEXT (PageChangeListener kind 6 relabels
 * them); leaving it clears "is_first_time" so the editor stops opening it.
 */
public class UserGuideActivity extends AppCompatActivity {
    /** Pages of the guide; the last one (PageChangeListener kind 6: index 2) shows DONE. */
    public static final int PAGE_COUNT = 3;
    public TextView skipButton;
    public TextView nextButton;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        skipButton = findViewById(R.id.btnSkip);
        nextButton = findViewById(R.id.btnNext);
        viewPager = findViewById(R.id.viewpager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state; the other pages stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position above 1 gives the third page; getCount keeps positions to 0, 1 and
                // 2.
                return position == 0 ? new UserGuideOneFragment() : position == 1 ? new UserGuideTwoFragment() : new UserGuideThreeFragment();
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
        viewPager.addOnPageChangeListener(new PageChangeListener(this, 6));
        skipButton.setOnClickListener(v -> close());
        nextButton.setOnClickListener(v -> {
            int next = viewPager.getCurrentItem() + 1;
            // On the last page, index 2, next becomes 3, which is not below the count of 3, so the
            // guide closes.
            if (next < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(next);
            } else {
                close();
            }
        });
    }

    private void close() {
        // apply stores the change in the background; the editor belongs to the PremiumManager
        // singleton.
        PremiumManager.getInstance().editor.putBoolean("is_first_time", false).apply();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous page; it leaves the guide and marks it as seen.
        close();
    }
}
