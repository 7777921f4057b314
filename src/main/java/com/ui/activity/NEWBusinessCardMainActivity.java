/*
 * Sets up the home screen in setupContent. That covers a four-page ViewPager joined to a
 * TabLayout, a toolbar whose background crossfades from white to the app gradient, a promo pager
 * for free users, and first-launch work: catalog sync, update check, notification prompt and
 * last-edit prompt. Opening a card waits on the interstitial callbacks. Once the ad closes or was
 * not loaded, either selectedTemplate or the home feed's selected sample is opened. The listener
 * objects are built with this activity, so its public fields are open to them as shared state.
 * Handlers and dialogs are released in onDestroy.
 */
package com.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

import unnamed.ActionRouter;
import unnamed.AdManager;
import unnamed.AdManager2;
import unnamed.AdPlacement;
import unnamed.AppBarOffsetListener2;
import unnamed.BannerAutoScroller;
import unnamed.BusinessCardTabListener2;
import unnamed.ConfirmDialog;
import unnamed.ConsentManager;
import unnamed.ContentSyncTask;
import unnamed.DataManager;
import unnamed.FilterFragment;
import unnamed.ImageLoader2;
import unnamed.InAppUpdateManager;
import unnamed.InterstitialAdListener;
import unnamed.KeypadVisibilityListener;
import unnamed.LayerStore;
import unnamed.PageChangeListener;
import unnamed.PermissionDialogClickListener;
import unnamed.PermissionResultListener2;
import unnamed.PremiumManager;
import unnamed.PromoPagerAdapter;
import unnamed.RefreshListener;
import unnamed.SampleImageListFragment;
import unnamed.SampleImgListFragment;
import unnamed.SettingFragment;
import unnamed.ShareUtils;
import unnamed.TemplateJson;

/**
 * The home screen: tabs for the template feed, the categories (with search), My Design and the
 * settings, a promo banner of in-house ads over a collapsing bar, the "go PRO" strip for free
 * users, the last-edit prompt, the notification and exact-alarm prompts, and the card-click
 * interstitial that leads to EditActivity.
 */
public class NEWBusinessCardMainActivity extends BaseFragmentActivity implements InterstitialAdListener {
    /** Read by the listeners only to touch the class; it holds no state. */
    public static int staticState;
    /**
     * Index of the My Design page in HomePagerAdapter; a launch from a notification jumps straight
     * to it.
     */
    private static final int TAB_MY_DESIGN = 2;

    public Activity baseActivity;
    public View rootView;
    public Toolbar toolbar;
    public View headerView;
    public View footerView;
    /** The "go PRO" strip, hidden while the keyboard is open. */
    public View pDrawerLayout;
    public boolean isCollapsed;
    /**
     * Toolbar background with white as layer 0 and the gradient square as layer 1; a
     * TransitionDrawable crossfades between them when started or reversed.
     */
    public TransitionDrawable gradientTransition;
    public ViewPager bannerPager;
    public Handler bannerHandler;
    public int bannerPosition;
    /**
     * BannerAutoScroller of kind 0, first posted five seconds after the banner is set up.
     */
    public BannerAutoScroller autoScroller;
    /** Set by the first back press; a second one within two seconds leaves the app. */
    public boolean isWaiting;
    public Dialog exactAlarmDialog;
    /** Echo guard shared by the tab listener and the pager listener. */
    public int selectionSource;
    public TemplateJson selectedTemplate;
    public LayerStore queryHelper;
    /**
     * Supplies the drafts that the last-edit prompt scans.
     */
    public DataManager reEditDAO;
    /**
     * Created lazily by getGson and reused afterwards.
     */
    private Gson gson;
    private ViewPager viewPager;
    private ProgressDialog progressDialog;
    /**
     * Main-looper handler for the back-press timeout; onDestroy clears it so nothing posted here
     * runs after the activity is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home);
        baseActivity = this;
        rootView = findViewById(R.id.rootView);
        toolbar = findViewById(R.id.toolbar);
        // toolbarTitle is not declared in this class, so it is the inherited field; headerView
        // refers to that same view.
        toolbarTitle = findViewById(R.id.toolbarTitle);
        headerView = toolbarTitle;
        footerView = findViewById(R.id.footerView);
        pDrawerLayout = findViewById(R.id.pDrawerLayout);
        bannerPager = findViewById(R.id.bannerPager);
        viewPager = findViewById(R.id.viewpager);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        queryHelper = new LayerStore(this);
        reEditDAO = new DataManager(this);

        gradientTransition = new TransitionDrawable(new Drawable[]{
                new ColorDrawable(ContextCompat.getColor(this, R.color.white)),
                ContextCompat.getDrawable(this, R.drawable.app_gradient_square)});
        toolbar.setBackground(gradientTransition);
        ((AppBarLayout) findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new AppBarOffsetListener2(this));
        pDrawerLayout.setOnClickListener(v -> openPurchaseScreen());
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeypadVisibilityListener(this, rootView, 0));

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // With a limit of 3 and four pages, every page's fragment stays alive once created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new HomePagerAdapter());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new BusinessCardTabListener2(this));
        viewPager.addOnPageChangeListener(new PageChangeListener(this, 2));

        // The flag is read as a boolean under the key notification_id, while the numeric id
        // travels in notificationId. A launch from a notification starts on My Design and skips
        // the last-edit prompt below.
        boolean fromNotification = getIntent().getBooleanExtra("notification_id", false);
        if (fromNotification) {
            viewPager.setCurrentItem(TAB_MY_DESIGN);
        }
        setupBanner();
        if (!PremiumManager.getInstance().isPremium()) {
            // AdManager2.canRequestAds stays false until consent has been gathered.
            ConsentManager.getInstance(this).gatherConsent(this, new ActionRouter(AdManager2.getInstance(), 0));
            // The card-click interstitial is requested up front so it may be ready by the time a
            // card is tapped; here it is requested only for non-premium users.
            AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
        }
        // Only a fresh start runs this one-time work. After recreation, the sync, the update check
        // and both prompts are not repeated.
        if (savedInstanceState == null) {
            // Offline sync of the template catalogs into the local tables.
            new ContentSyncTask(this).start();
            checkForUpdate();
            requestNotificationPermission();
            if (!fromNotification) {
                showLastEditDialog();
            }
        }
    }

    /** Template feed, categories, My Design (gets the notification extras) and settings. */
    private final class HomePagerAdapter extends FragmentPagerAdapter {
        /**
         * The order must match getItem's positions, and getCount uses this array's length. A new
         * tab therefore needs both a title here and a case there.
         */
        private final int[] titles = {R.string.tab_home, R.string.tab_category, R.string.tab_my_design, R.string.tab_settings};

        HomePagerAdapter() {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to
            // RESUMED; the others stay at STARTED.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new SampleImageListFragment();
                case 1:
                    return new FilterFragment();
                // My Design receives the launch intent's notification extras; notificationId
                // defaults to 222 when the intent lacks it.
                case TAB_MY_DESIGN:
                    SampleImgListFragment myDesign = new SampleImgListFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("notification_id", getIntent().getBooleanExtra("notification_id", false));
                    args.putInt("notificationId", getIntent().getIntExtra("notificationId", 222));
                    myDesign.setArguments(args);
                    return myDesign;
                // Position 3, and any position beyond the listed ones, gives the settings page.
                default:
                    return new SettingFragment();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    }

    /** Starts the Play in-app update check for the installed version (flows by the manager's thresholds). */
    private void checkForUpdate() {
        InAppUpdateManager updateManager = InAppUpdateManager.getInstance();
        try {
            // The lookup uses PackageInfo's int versionCode. If it fails, the manager keeps
            // whatever value it already held, and the check below still runs.
            updateManager.versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        updateManager.checkForUpdate(this, InAppUpdateManager.updateRequestCode);
    }

    /** Free users see the in-house ads in the header, paged every five seconds. */
    private void setupBanner() {
        ArrayList ads = AdManager.getInstance().getAdList();
        // Premium hides both the banner and the PRO strip. A free user with an empty ad list still
        // sees the strip but not the banner.
        if (PremiumManager.getInstance().isPremium() || ads.isEmpty()) {
            bannerPager.setVisibility(View.GONE);
            pDrawerLayout.setVisibility(PremiumManager.getInstance().isPremium() ? View.GONE : View.VISIBLE);
            return;
        }
        pDrawerLayout.setVisibility(View.VISIBLE);
        bannerPager.setVisibility(View.VISIBLE);
        bannerPager.setAdapter(new PromoPagerAdapter(0, new ImageLoader2(this), this, ads));
        bannerHandler = new Handler(Looper.getMainLooper());
        autoScroller = new BannerAutoScroller(this, 0);
        // The first page turn comes after 5000 ms; onDestroy removes the posted runnable.
        bannerHandler.postDelayed(autoScroller, 5000L);
    }

    /** Offers to continue the newest draft that asked for it (answered by RefreshListener kind 23). */
    private void showLastEditDialog() {
        // Drafts are scanned in the order loadItems returns them. The first that asks for the
        // prompt and has a re-edit id wins, and the loop returns after it, so at most one prompt
        // is built.
        ArrayList<TemplateJson> drafts = reEditDAO.loadItems();
        if (drafts == null) {
            return;
        }
        for (TemplateJson draft : drafts) {
            if (draft != null && draft.getShowLastEditDialog() && draft.getReEdit_Id() != null) {
                selectedTemplate = draft;
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Continue editing?",
                        "Your last design is not finished. Do you want to continue editing it?", "Continue", "Later");
                RefreshListener answer = new RefreshListener(this, 23);
                // The dialog's button clicks go to RefreshListener kind 23, which is built with
                // this activity and so can reach selectedTemplate.
                confirmDialog.listener = answer::onDialogButtonClick;
                Dialog dialog = confirmDialog.createDialog(this);
                if (dialog != null) {
                    // Runs after the answer has been handled, so the template is not reused later.
                    dialog.setOnDismissListener(d -> selectedTemplate = null);
                    dialog.show();
                }
                return;
            }
        }
    }

    private void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that the exact-alarm
        // step follows directly.
        if (Build.VERSION.SDK_INT >= 33) {
            Dexter.withContext(this).withPermissions(Manifest.permission.POST_NOTIFICATIONS)
                    .withListener(new PermissionResultListener2(1, this, this)).check();
        } else {
            onNotificationPermissionGranted();
        }
    }

    /** With notifications allowed, asks once for exact alarms (Android 12+) unless declined for good. */
    public void onNotificationPermissionGranted() {
        // canScheduleExactAlarms exists only from API 31. Below that, or when
        // ShareUtils.isContextAlive reports false, nothing is shown.
        if (Build.VERSION.SDK_INT < 31 || !ShareUtils.isContextAlive(this)) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // No dialog is shown when exact alarms are already allowed, when the stored "don't ask
        // again" preference is set, or when this dialog is already showing. The last check keeps
        // repeated grants from stacking dialogs.
        if (alarmManager == null || alarmManager.canScheduleExactAlarms()
                || PremiumManager.getInstance().preferences.getBoolean("is_alarm_permission_dialog_show", false)
                || (exactAlarmDialog != null && exactAlarmDialog.isShowing())) {
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_permission, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        exactAlarmDialog = builder.create();
        if (exactAlarmDialog.getWindow() != null) {
            // Colour 0 is fully transparent, so only the inflated layout's own shape is visible.
            exactAlarmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        exactAlarmDialog.setCanceledOnTouchOutside(false);
        ((CheckBox) dialogView.findViewById(R.id.checkboxRE)).setOnCheckedChangeListener((box, checked) ->
                PremiumManager.getInstance().editor.putBoolean("is_alarm_permission_dialog_show", checked).apply());
        // One listener class serves the three controls, which are told apart by kinds 0, 1 and 2.
        dialogView.findViewById(R.id.txtViewRE_No).setOnClickListener(new PermissionDialogClickListener(this, 0));
        dialogView.findViewById(R.id.imageViewRE_close).setOnClickListener(new PermissionDialogClickListener(this, 1));
        dialogView.findViewById(R.id.txtViewRE_Yes).setOnClickListener(new PermissionDialogClickListener(this, 2));
        exactAlarmDialog.show();
    }

    /** Opens the card the home feed selected (its selectedSample). */
    public void openSelectedCard() {
        // Searches the attached fragments for the home feed page; if it is not added, nothing
        // opens.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SampleImageListFragment && fragment.isAdded()) {
                ((SampleImageListFragment) fragment).gotoEditScreen();
                return;
            }
        }
    }

    /** Opens selectedTemplate the way the last-edit prompt's positive answer does. */
    public void onCardSelected() {
        if (selectedTemplate == null) {
            return;
        }
        // Replays the prompt's positive answer by passing a null dialog with BUTTON_POSITIVE.
        // selectedTemplate is cleared afterwards so the same draft cannot open twice.
        new RefreshListener(this, 23).onDialogButtonClick(null, DialogInterface.BUTTON_POSITIVE);
        selectedTemplate = null;
    }

    /**
     * Opens EditActivity for a template: offline ones pass their JSON, drafts their re-edit id,
     * and online ones only their json id (EditActivity loads the JSON).
     */
    public void openEditor(int isOffline, int jsonId, String json, String sampleImg, float width, float height, int reEditId, int isFree) {
        if (!ShareUtils.isContextAlive(this)) {
            return;
        }
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("orientation", 0);
        intent.putExtra("json_obj", json);
        intent.putExtra("is_offline", isOffline);
        intent.putExtra("json_id", jsonId);
        intent.putExtra("sample_img", sampleImg);
        intent.putExtra("sample_width", width);
        intent.putExtra("sample_height", height);
        intent.putExtra("re_edit_id", reEditId);
        intent.putExtra("is_free", isFree);
        // A re-edit id other than -1 marks a draft, and the launch is flagged as coming from My
        // Design.
        intent.putExtra("is_come_from_my_design", reEditId != -1);
        startActivity(intent);
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public void showMessage(String message) {
        // Null or empty messages are dropped rather than shown as an empty snackbar.
        if (message != null && !message.isEmpty()) {
            ShareUtils.showSnackbarText(this, rootView, message);
        }
    }

    public void showErrorMessage(String message) {
        showMessage(message);
    }

    private void openPurchaseScreen() {
        // Starts the base host with an empty bundle and EXTRA_FRAGMENT_SIGNUP set to 4; the host
        // decides which screen that code shows.
        Intent intent = new Intent(this, BaseFragmentActivity.class);
        intent.putExtra("bundle", new Bundle());
        intent.putExtra(EXTRA_FRAGMENT_SIGNUP, 4);
        startActivity(intent);
    }

    /** After an ad (or none), the pending card opens: a template card, else the feed's card. */
    private void openPendingCard() {
        if (selectedTemplate != null) {
            onCardSelected();
        } else {
            openSelectedCard();
        }
    }

    @Override
    public void notLoadedYetGoAhead() {
        openPendingCard();
    }

    @Override
    public void onAdClosed() {
        openPendingCard();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void showProgressDialog() {
        // The dialog is built once and reused. It cannot be cancelled by the user, so it stays
        // until hideProgressDialog dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
            progressDialog.setMessage(getString(R.string.loading_ad));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        // The isShowing check keeps repeated calls from showing it twice.
        if (ShareUtils.isContextAlive(this) && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** Request 123 returns from the app's settings page, where notifications may have been allowed. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Below API 33 notifications need no runtime grant. From 33 on, 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (requestCode == 123 && (Build.VERSION.SDK_INT < 33
                || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == 0)) {
            onNotificationPermissionGranted();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        InAppUpdateManager.getInstance().checkUpdateOnResume();
        // This is rechecked on each resume, so a purchase made on another screen hides the strip
        // and banner when the user returns here.
        if (PremiumManager.getInstance().isPremium()) {
            pDrawerLayout.setVisibility(View.GONE);
            bannerPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (isWaiting) {
            super.onBackPressed();
            return;
        }
        isWaiting = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        handler.postDelayed(new BannerAutoScroller(this, 1), 2000L);
    }

    @Override
    protected void onDestroy() {
        // Drops every pending callback on both handlers, including the back-press runnable and the
        // banner auto-scroll, so neither fires after destruction. The open dialogs are then
        // dismissed so their windows are not left attached.
        handler.removeCallbacksAndMessages(null);
        if (bannerHandler != null) {
            bannerHandler.removeCallbacksAndMessages(null);
        }
        if (exactAlarmDialog != null) {
            exactAlarmDialog.dismiss();
        }
        hideProgressDialog();
        super.onDestroy();
    }
}
