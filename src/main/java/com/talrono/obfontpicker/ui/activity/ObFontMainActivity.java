/*
 * Runs the font picker as a four-tab screen whose selected tab swaps one fragment into the host
 * frame, but only while the storage or media permission is held. Each path into a tab goes through
 * updateTabs: it either selects the tab, which re-enters it through the tab listener, or loads the
 * tab's fragment. The permission panel stays visible until access is granted, and the request goes
 * through Dexter. The interstitial callbacks all end in proceedWithoutAd, which uses adScreenType
 * and the kept FontDownloadFragment. The selected tab survives recreation through the saved-state
 * key "selectedTab".
 */
package com.talrono.obfontpicker.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.invitationcardmaker.videomaker.R;
import com.karumi.dexter.Dexter;

import java.util.Arrays;

import unnamed.AdManager2;
import unnamed.CustomFontFragment;
import unnamed.FontDownloadFragment;
import unnamed.FontManager;
import unnamed.FontPickerClickListener;
import unnamed.FreeFontFragment;
import unnamed.InterstitialAdListener;
import unnamed.KeypadVisibilityListener;
import unnamed.ObFontCategoryFragment;
import unnamed.PermissionErrorListener;
import unnamed.PermissionResultListener;
import unnamed.PopupPosition;

/**
 * The font picker. Tabs: the downloaded fonts (FontDownloadFragment, which returns the chosen
 * font with result 31122018), all font catalogs, the free catalogs and the user's own font files.
 * The tabs show once storage access is granted; until then the permission panel asks for it.
 * Toolbar buttons open the search (FontManager.openFontPicker) and the font help (HowToUseFragment).
 */
public class ObFontMainActivity extends AppCompatActivity implements InterstitialAdListener {
    public static final String TAG = "ObFontMainActivity";
    /**
     * From API 33 only READ_MEDIA_IMAGES is needed; below that, both read and write external
     * storage are needed. hasPermissions passes only when every entry is granted.
     */
    public final String[] requiredPermissions = Build.VERSION.SDK_INT >= 33
            ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
            : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public TabLayout tabLayout;
    public View permissionView;
    public FrameLayout bannerAdView;
    /** Parent and anchor of the snackbars the tabs show. */
    public View snackBarView;
    public View snackBarAnchorView;
    public FontDownloadFragment fontDownloadFragment;
    public int selectedTab;
    /** The tab to load once the permission is granted. */
    public int pendingRequest;
    /** Set while a click has started a screen, so a second quick tap starts nothing. */
    public boolean isClicked;
    /** What runs after an interstitial: 1 returns the selected font of the downloaded list. */
    public int adScreenType;
    private ProgressDialog adProgress;
    /**
     * The order here fixes the tab positions that loadContent switches on: 0 downloaded fonts, 1
     * catalogs, 2 free, 3 custom.
     */
    private final int[] titles = {R.string.ob_font_tab_my_fonts, R.string.ob_font_tab_fonts, R.string.ob_font_tab_free, R.string.ob_font_tab_custom};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_font_activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.ob_font_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tabLayout = findViewById(R.id.tabLayout);
        permissionView = findViewById(R.id.layoutPermission);
        bannerAdView = findViewById(R.id.bannerAdView);
        snackBarView = findViewById(R.id.layoutFHostFragment);
        snackBarAnchorView = bannerAdView;
        for (int title : titles) {
            // Tabs are added unselected (false), so no listener fires during setup; the updateTabs
            // call at the end of onCreate makes the first selection.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the new position before updateTabs runs, so updateTabs finds the tab
                // already selected and loads it instead of selecting again.
                selectedTab = tab.getPosition();
                updateTabs();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // One listener class serves all three buttons, told apart by the mode number.
        findViewById(R.id.btnAllowPermission).setOnClickListener(new FontPickerClickListener(this, 1));
        findViewById(R.id.btnSearchFont).setOnClickListener(new FontPickerClickListener(this, 2));
        findViewById(R.id.btnFontHelp).setOnClickListener(new FontPickerClickListener(this, 3));
        View root = findViewById(R.id.rootView);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeypadVisibilityListener(this, root, 4));
        // The banner is loaded only for non-premium users with ads enabled; otherwise the slot is
        // set to GONE so it takes no space.
        if (!FontManager.getInstance().isPremium && FontManager.getInstance().isAdEnabled) {
            AdManager2.getInstance().loadAdaptiveBannerAd(bannerAdView, this, PopupPosition.BOTH);
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
        // On first launch the screen starts at tab 0 (downloaded fonts); after recreation the
        // saved tab comes back.
        selectedTab = savedInstanceState == null ? 0 : savedInstanceState.getInt("selectedTab");
        updateTabs();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedTab", selectedTab);
    }

    /** Results of screens the tabs start through this activity (the custom-font file picker, 7555). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes of 0x10000 and above are ones FragmentActivity packs for requests started by a
        // fragment and routes itself. Plain 16-bit codes, such as 7555, are forwarded to every
        // attached fragment, and each one decides by the code whether the result is its own.
        if (requestCode < 0x10000) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** Marks selectedTab and shows it, or the permission panel while access is missing. */
    public void updateTabs() {
        TabLayout.Tab tab = tabLayout.getTabAt(selectedTab);
        // Selecting a tab that is not yet selected fires onTabSelected, which calls back here, so
        // returning avoids a double load. For example, with a restored selectedTab of 2, the first
        // call selects tab 2 and returns, and the re-entry finds it selected and loads it. If the
        // index has no tab, the code falls through and loads it, and loadContent's default gives
        // the downloaded list.
        if (tab != null && !tab.isSelected()) {
            tab.select();
            return;
        }
        // The tab is kept in pendingRequest so that the permission answer can load it later.
        pendingRequest = selectedTab;
        if (hasPermissions()) {
            permissionView.setVisibility(View.GONE);
            loadContent(pendingRequest);
        } else {
            permissionView.setVisibility(View.VISIBLE);
        }
    }

    private boolean hasPermissions() {
        for (String permission : requiredPermissions) {
            // 0 is PackageManager.PERMISSION_GRANTED; any other result means access is missing.
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    /** Shows the fragment of tab `tab`. */
    public void loadContent(int tab) {
        Fragment fragment;
        switch (tab) {
            case 1:
                fragment = new ObFontCategoryFragment();
                break;
            case 2:
                fragment = new FreeFontFragment();
                break;
            case 3:
                fragment = new CustomFontFragment();
                break;
            default:
                // Only the downloaded-fonts tab keeps a reference, which proceedWithoutAd reads.
                // Any other tab clears it just below, so a fragment that was replaced is never
                // asked for its font.
                fontDownloadFragment = new FontDownloadFragment();
                fragment = fontDownloadFragment;
                break;
        }
        if (tab != 0) {
            fontDownloadFragment = null;
        }
        // commitAllowingStateLoss lets the swap go through even after state has been saved, for
        // example when the permission answer arrives late. On restore the tab is rebuilt from
        // selectedTab.
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutFHostFragment, fragment).commitAllowingStateLoss();
    }

    /** Storage permission below API 33; the answer goes to PermissionResultListener mode 5. */
    public void checkStoragePermission() {
        requestMediaPermissions(requiredPermissions);
    }

    public void requestMediaPermissions(String[] permissions) {
        // onSameThread makes Dexter deliver the answer on the calling thread rather than on a
        // background one.
        Dexter.withContext(this).withPermissions(Arrays.asList(permissions))
                .withListener(new PermissionResultListener(this, 5))
                .withErrorListener(new PermissionErrorListener(5)).onSameThread().check();
    }

    /** Carries on with what the interstitial was shown for. */
    public void proceedWithoutAd() {
        // The font is returned only when the ad was shown for a downloaded-font pick and that
        // fragment still holds a selection. adScreenType is reset in every case, so a later ad
        // close does nothing.
        if (adScreenType == 1 && fontDownloadFragment != null && fontDownloadFragment.selectedFont != null) {
            fontDownloadFragment.returnFontResult(fontDownloadFragment.selectedFont);
        }
        adScreenType = 0;
    }

    @Override
    public void notLoadedYetGoAhead() {
        // An ad that is not ready continues exactly like a closed one.
        proceedWithoutAd();
    }

    @Override
    public void onAdClosed() {
        proceedWithoutAd();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void hideProgressDialog() {
        if (adProgress != null && adProgress.isShowing()) {
            adProgress.dismiss();
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog is built once and reused, and it cannot be cancelled. The isFinishing check
        // keeps it from being shown on a window that is going away, which can throw.
        if (adProgress == null) {
            adProgress = new ProgressDialog(this, R.style.obFontPickerProgressDialog);
            adProgress.setMessage(getString(R.string.ob_font_please_wait));
            adProgress.setCancelable(false);
        }
        if (!isFinishing()) {
            adProgress.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still open before the activity window is destroyed.
        hideProgressDialog();
        super.onDestroy();
    }
}
