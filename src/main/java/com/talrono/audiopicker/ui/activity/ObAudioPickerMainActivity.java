package com.talrono.audiopicker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.invitationcardmaker.videomaker.R;

import unnamed.AdManager2;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.AudioCategoryFragment;
import unnamed.AudioPickerTabListener;
import unnamed.ExportCallback;
import unnamed.KeypadVisibilityListener;
import unnamed.MyMusicFragment;
import unnamed.PopupPosition;
import unnamed.RecordingFragment;
import unnamed.SearchFragment;
import unnamed.TextToSpeechFragment;

/**
 * The audio picker (request 111), configured beforehand through AppConfig. Tabs: online music
 * categories, downloaded music, the device's music, voice recordings and text to speech. The
 * tabs set the result themselves (123 apply, 33333 reset, 55555 pick again, 66666 clear); a
 * trimmed file coming back from ObBaseAudioActivity (44444) is passed on to the caller.
 */
public class ObAudioPickerMainActivity extends AppCompatActivity implements ExportCallback {
    public View rootView;
    public FrameLayout adContainer;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * The order of the pages must match the order of titles, because one position indexes both
     * arrays.
     */
    public final Fragment[] pages = {new AudioCategoryFragment(), new MyMusicFragment(), new SearchFragment(), new RecordingFragment(), new TextToSpeechFragment()};
    private final int[] titles = {R.string.obaudiopicker_tab_music, R.string.obaudiopicker_tab_my_music, R.string.obaudiopicker_tab_device, R.string.obaudiopicker_recording, R.string.obaudiopicker_tts_title};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obaudiopicker_activity_main);
        rootView = findViewById(R.id.rootView);
        adContainer = findViewById(R.id.bannerAdView);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.obaudiopicker_title_add_music);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A limit equal to the page count keeps every tab's fragment created. Switching tabs then
        // destroys none, and all of them get the results forwarded below.
        viewPager.setOffscreenPageLimit(pages.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The fragment manager calls this only for positions it has no fragment for yet.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new AudioPickerTabListener(this));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeypadVisibilityListener(this, rootView, 1));
        // As for the keyboard listener, isPremium set means no ads.
        if (!AppConfig.getInstance().isPremium) {
            AdManager2.getInstance().loadAdaptiveBannerAd(adContainer, this, PopupPosition.BOTH);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * A trimmed file (44444 from ObBaseAudioActivity) finishes the picker with it. Every result
     * also goes to the tabs, which started most of these screens through this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 44444 and data present. Anything else, including a cancelled trim, is
        // forwarded to the tabs.
        if (requestCode == 44444 && resultCode == 44444 && data != null) {
            setResult(44444, data);
            finish();
            return;
        }
        // Codes from 0x10000 up belong to the fragments' own result registry, which delivered them.
        if (requestCode < 0x10000) {
            // Each fragment receives every forwarded result, so each must ignore request codes it
            // did not start.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /** A long snackbar over the pages, above the ad container. */
    public void showSnackBar(String message) {
        // A null or empty message is dropped silently, as is one that arrives when AppUtils
        // reports the activity unavailable.
        if (message == null || message.isEmpty() || !AppUtils.isActivityAvailable(this)) {
            return;
        }
        Snackbar snackbar = Snackbar.make(viewPager, message, Snackbar.LENGTH_LONG);
        // Anchoring only while the banner shows keeps the snackbar above it. With no ads it sits
        // at the bottom.
        if (adContainer.getVisibility() == View.VISIBLE) {
            snackbar.setAnchorView(adContainer);
        }
        snackbar.show();
    }

    /**
     * The picked, trimmed, recorded or spoken audio file: the caller gets it with result 44444
     * (TRIM_FILE_PATH, TRIM_FILE_DURATION in seconds) and the picker closes.
     */
    @Override
    public void onItemChosen(int durationSeconds, String path, String title) {
        Intent data = new Intent();
        data.putExtra("TRIM_FILE_PATH", path);
        data.putExtra("TRIM_FILE_DURATION", durationSeconds);
        // Callers look for result 44444 and these two extras. The title is not passed on.
        setResult(44444, data);
        finish();
    }

    /** Ranges are only exchanged between the adjust dialog and the trim dialog. */
    @Override
    public void onRangeChanged(long min, long max) {
    }
}
