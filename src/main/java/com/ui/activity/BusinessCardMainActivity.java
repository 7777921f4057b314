/*
 * Builds a catalog screen with its own layout instead of the host's toolbar layout, then adds the
 * list fragment only on first creation. For free users it requests a card-click interstitial up
 * front and, when in-house ads exist, fills a banner pager whose paging runs on a shared
 * main-looper handler. Whether the interstitial closes or was never loaded, control ends in
 * onCardSelected, which asks the hosted list to open the editor. The loading dialog is created
 * once and reused. onDestroy cancels every handler post and dismisses the dialog.
 */
package com.ui.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.AdManager2;
import unnamed.AdPlacement;
import unnamed.AppBarOffsetListener;
import unnamed.BusinessCardTabListener;
import unnamed.ImageLoader2;
import unnamed.InterstitialAdListener;
import unnamed.PageChangeListener;
import unnamed.PremiumManager;
import unnamed.PromoPagerAdapter;
import unnamed.SampleImageListFragment2;
import unnamed.ShareUtils;
import unnamed.TaskRunner;

/**
 * The templates of one catalog (extra "catalog_id") in SampleImageListFragment2, under a
 * collapsing bar with a paged in-house ads banner; a card click (after the interstitial for free
 * users) opens the card through onCardSelected.
 */
public class BusinessCardMainActivity extends BaseFragmentActivity implements InterstitialAdListener {
    /** The banner pager, paged every five seconds while the bar is expanded (TaskRunner kind 7). */
    public ViewPager viewPager;
    public int currentPage;
    public int currentTab;
    public int defaultTab = 1;
    public int pagerSource = 1;
    public int selectionSource;
    public boolean isToolbarCollapsed;
    public View collapsedTitleView;
    public View toolbarBackgroundView;
    /**
     * TransitionDrawable shows its first layer (white) at the start; the gradient is the second
     * layer, and the app bar offset listener is handed this activity.
     */
    public TransitionDrawable toolbarTransition;
    public Handler handler;
    public TaskRunner showToastRunnable;
    public Object analyticsSource;
    private ProgressDialog progressDialog;

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // Replaces the base layout, so activity_catalog must contain layoutFHostFragment: the list
        // is added there and getHostedFragment looks it up there.
        setContentView(R.layout.activity_catalog);
        analyticsSource = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        // The collapsed title and the toolbar background are the same views the toolbar setup
        // above uses.
        collapsedTitleView = toolbarTitle;
        toolbarBackgroundView = toolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbarTransition = new TransitionDrawable(new Drawable[]{
                new ColorDrawable(ContextCompat.getColor(this, R.color.white)),
                ContextCompat.getDrawable(this, R.drawable.app_gradient_square)});
        toolbar.setBackground(toolbarTransition);
        ((AppBarLayout) findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new AppBarOffsetListener(this));
        viewPager = findViewById(R.id.bannerPager);
        // One handler for the banner paging, so onDestroy can cancel every post with a single
        // call.
        handler = new Handler(Looper.getMainLooper());
        showToastRunnable = new TaskRunner(this, 7);
        setupBanner();
        // Requesting the interstitial now gives it time to load before the first card click.
        if (!PremiumManager.getInstance().isPremium()) {
            AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
        }
        // After recreation the fragment manager restores the list itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // A missing catalog_id extra becomes catalog 0.
            Fragment fragment = SampleImageListFragment2.newInstance(0, getIntent().getIntExtra("catalog_id", 0), "");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layoutFHostFragment, fragment, SampleImageListFragment2.class.getName())
                    .commit();
        }
    }

    /** Free users see the in-house ads over the list, with a tab per page as its indicator. */
    private void setupBanner() {
        ArrayList ads = AdManager.getInstance().getAdList();
        // Premium users and an empty ad list skip the banner entirely, and the paging runnable is
        // never posted.
        if (PremiumManager.getInstance().isPremium() || ads.isEmpty()) {
            return;
        }
        findViewById(R.id.layBanner).setVisibility(View.VISIBLE);
        viewPager.setAdapter(new PromoPagerAdapter(0, new ImageLoader2(this), this, ads));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // setupWithViewPager creates one tab per adapter page, so the tabs act as the page
        // indicator.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new BusinessCardTabListener(this));
        viewPager.addOnPageChangeListener(new PageChangeListener(this, 1));
        // The first automatic page change comes five seconds after setup.
        handler.postDelayed(showToastRunnable, 5000L);
    }

    /** Opens the card the list selected. */
    public void onCardSelected() {
        Fragment fragment = getHostedFragment();
        // Any other hosted fragment makes a card selection a no-op.
        if (fragment instanceof SampleImageListFragment2) {
            ((SampleImageListFragment2) fragment).gotoEditScreen();
        }
    }

    @Override
    public void notLoadedYetGoAhead() {
        // With no interstitial ready, the card opens at once, so the click is not lost.
        onCardSelected();
    }

    @Override
    public void onAdClosed() {
        onCardSelected();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void showProgressDialog() {
        // Built once on first use; later calls reuse the same dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
            progressDialog.setMessage(getString(R.string.loading_ad));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        // Shows only on a live activity, and never twice over itself.
        if (ShareUtils.isContextAlive(this) && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Null-safe because the dialog exists only after the first showProgressDialog call.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops banner paging posts that would otherwise run after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Dismisses the dialog so its window does not outlive the activity.
        hideProgressDialog();
        super.onDestroy();
    }
}
