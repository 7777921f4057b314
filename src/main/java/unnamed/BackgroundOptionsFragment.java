/*
 * Hosts the background picker: a tabbed pager with a "Pick Your Own" page first, then one list
 * page for each entry in the shared catalogs list, plus search, cancel, more-apps and retry
 * controls. Catalog data is requested by fetchTemplates, which sends fetchCatalogs instead when no
 * session token is stored; responses go to CatalogSuccessListener objects that hold this fragment,
 * and setupViewPager builds the pages from catalogs. A chosen video, such as a stock search result
 * passed into onAdLoadFailed, is measured. Videos of 60 s or more go through the trimmer (request
 * 777) and then the cropper (request 200); shorter ones go straight to openEditorWithBackground.
 * Rewarded-ad callbacks share rewardEarned: onUserEarnedReward sets it, and onAdLoaded consumes it
 * to unlock the selected image.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticRelativeLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.talrono.stockvideo.ui.activity.ObStockVidListLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityLandscape;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.videcrop.VideoCropActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.view.MyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Several callbacks from the implemented interfaces do work their names don't suggest. onAdError
 * stores a session token, onAdLoadFailed receives a video path, onAdImpression shows a snackbar
 * and onAdDismissed opens another screen. Read each body before wiring new callers.
 */
public class BackgroundOptionsFragment extends BaseFragment4 implements
        View.OnClickListener, InterstitialAdListener,
        OnStickerChangeListener, ItemCheckListener,
        InHouseAdsCallback {

    /**
     * These two values (1 and 2) are the orientation codes read from the arguments and passed to
     * the list pages. openEditorWithBackground works out its own 1/0 orientation instead and does
     * not use them.
     */
    public final int portraitOrientation = 1, landscapeOrientation = 2;
    public int orientation = portraitOrientation;
    /**
     * Created in onCreate from activity and set to null in onDestroy.
     */
    public ImageLoader2 videoProcessor;
    /**
     * Read once, when the class loads. onClick uses it as the request code for the stock search
     * screen, and onActivityResult uses it to recognise that screen's result.
     */
    public static final int searchRequestCode = AppSettings.getInstance().requestCode;
    /**
     * Created in onAttach with the child fragment manager, so its pages are nested fragments of
     * this one. setupViewPager clears and refills its fragmentList and titleList in step.
     */
    public BackgroundPagerAdapter pagerAdapter;
    public TextView progressIndicator;
    /**
     * Only its non-null state is checked, in setupViewPager, before the purchased catalog ids are
     * read through a static call.
     */
    public SampleRepository catalogHelper;
    public boolean createOwnSelected = false;
    /**
     * Final, but the contents are changed elsewhere. onViewCreated uses its size to decide whether
     * fetchTemplates shows the progress text, and setupViewPager makes one page per entry.
     */
    public final ArrayList<CatalogItem> catalogs = new ArrayList<>();
    public boolean isBackgroundVideo = false;
    public int selectedPosition = 0;
    public String videoPath = "";
    public long videoDuration = 0;
    public boolean rewardEarned = false;
    public int subCategoryId = 0;
    public ProgressDialog progressDialog;
    public LayerStore storage;
    public DataManager designSaver;
    public boolean isComeFromMyDesign;
    /**
     * Raw list of purchased catalog ids, refilled on each setupViewPager call. contains() is
     * called with a boxed int, so it matches Integer entries only.
     */
    public final ArrayList selectedCatalogIds = new ArrayList();
    /**
     * The sample size comes from the arguments. When "create your own" is selected, onCreate
     * copies it into imageRatioWidth/Height.
     */
    public float sampleHeight = 0.0f;
    public float sampleWidth = 0.0f;
    public int selectionSource;
    public int pagerSource = 1;

    public MyViewPager viewPager;
    public TabLayout tabLayout;
    public HapticRelativeLayout errorLayout;
    public FrameLayout bannerAdView;
    public ProgressBar errorProgressBar;
    public LinearLayout anchorView;
    /**
     * Built in onCreate as the crop folder path plus a unique ".mp4" name, and given to the video
     * cropper as its output file.
     */
    public String cropOutputPath = "";
    public String cropFileName = "";
    /**
     * The width and height of the design. onAdLoadFailed fills them from the video's track format
     * only while both are still 0.
     */
    public float imageRatioWidth = 0.0f;
    public float imageRatioHeight = 0.0f;
    public HapticImageView searchButton;
    public HapticImageView cancelButton;
    public HapticImageView moreAppButton;
    public Activity activity;

    /**
     * Posts the catalog request for subCategoryId with a Bearer token. The same listener class, in
     * mode 0, handles both success and error. progressFlag only controls whether the progress text
     * is shown.
     */
    public void fetchTemplates(Boolean progressFlag) {
        String mApiName = ApiEndpoints.CATALOG_BY_SUBCATEGORY_URL;
        CatalogSyncState catalogSyncState = new CatalogSyncState();
        catalogSyncState.setSubCategoryId(subCategoryId);
        String token = PremiumManager.getInstance().getSessionToken();
        // With no token there is nothing to authorise with, so the token request is sent instead
        // and this method stops here.
        if (token == null || token.length() == 0) {
            fetchCatalogs();
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(catalogSyncState, CatalogSyncState.class);
        // Passing false keeps the progress text hidden. onViewCreated does this when catalogs
        // already holds entries.
        if (progressFlag) {
            if (progressIndicator != null)
                progressIndicator.setVisibility(View.VISIBLE);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        // Start the API call using default requestJson class GsonRequest
        GsonRequest gsonRequest = new GsonRequest(mApiName,
                json,
                CatalogResponse.class,
                headers,
                new CatalogSuccessListener(BackgroundOptionsFragment.this, 0, progressFlag),
                new CatalogSuccessListener(BackgroundOptionsFragment.this, 0, progressFlag));
        // Set parameters to the request
        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            // The request is only queued while the host activity is alive and this fragment is
            // attached, so a late call after detach sends nothing.
            gsonRequest.addParam("api_name", mApiName);
            gsonRequest.addParam("request_json", json);
            gsonRequest.setShouldCache(true);
            RequestQueue queue = ActionRouter.getInstance(activity.getApplicationContext()).getRequestQueue();
            Cache cache = queue.getCache();
            // In Volley, passing false to invalidate only soft-expires the cached entry. With
            // caching on, the cached response can still be delivered right away while a fresh one
            // is fetched.
            cache.invalidate(gsonRequest.getCacheKey(), false);
            // The timeout is ONE_MINUTE_MILLIS, combined with Volley's default retry count and
            // backoff multiplier.
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ActionRouter.getInstance(activity.getApplicationContext()).addRequest(gsonRequest);
        }
    }

    /**
     * Acts only when the visible page is a catalog list, and then calls its openPreview. The
     * ad-closed and ad-not-loaded callbacks both call this, so the preview goes ahead either way.
     */
    public void refreshFragment() {
        if (pagerAdapter != null && pagerAdapter.currentFragment != null && pagerAdapter.currentFragment instanceof BackgroundListFragment) {
            ((BackgroundListFragment) pagerAdapter.currentFragment).openPreview();
        }
    }

    /**
     * Creates the dialog on first use, with no cancel so the user can't dismiss it. Later calls
     * reuse the same dialog, update its text and show it again if it was hidden.
     */
    @Override
    public void showProgressDialog() {
        String message = getString(R.string.loading_ad);

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity, R.style.RoundedProgressDialog);
            progressDialog.setMessage(message);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if (progressDialog.isShowing()) {
                // if dialog is already showing Update the message
                progressDialog.setMessage(message);
            } else {
                // if dialog is not showing
                if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(message);
                    progressDialog.show();
                }
            }
        }
    }

    /**
     * Hides the inline progress text as well as the dialog, because hideProgressBar handles both.
     */
    @Override
    public void hideProgressDialog() {
        hideProgressBar();
    }

    /**
     * Opens the ad manager's main screen, but only while baseActivity is alive and this fragment
     * is attached.
     */
    @Override
    public void openInHouseAdsLibraryCallback() {
        if (ShareUtils.isContextAlive(baseActivity)) {
            if (isAdded()) {
                AdManager.getInstance().openMainActivity(baseActivity);
            }
        }
    }

    /**
     * Used for premium users: it hides the banner and the more-apps button, then pins the search
     * button to the parent's end edge. The cast needs the search button's parent to be a
     * RelativeLayout.
     */
    public void resetBannerLayout() {
        if (bannerAdView != null) {
            bannerAdView.setVisibility(View.GONE);
        }
        if(moreAppButton !=null){
            moreAppButton.setVisibility(View.GONE);
        }
        if(searchButton !=null){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchButton.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            // Apply layout params to the ImageView
            searchButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * Rebuilds all pages from scratch on each call. Index 0 is always "Pick Your Own", and
     * catalogs[i] becomes page i+1, so with 3 catalogs the pager has 4 pages. Any error is caught
     * and printed, leaving the pager as far as it got.
     */
    public void setupViewPager() {
        if (selectedCatalogIds == null) return;

        try {
            // Ensure required fields are initialized
            if (pagerAdapter == null || viewPager == null || tabLayout == null || catalogs == null)
                return;

            // Clear previously added fragments and selected catalogs
            pagerAdapter.clearFragments();
            // Cleared first so ids from an earlier call can't mark a catalog as free.
            selectedCatalogIds.clear();

            // Fetch selected catalog IDs
            ArrayList<Integer> selectedCatalogId = (catalogHelper != null)
                    ? new ArrayList<Integer>(SampleRepository.getPurchasedCatalogIds())
                    : new ArrayList<>();

            // Filled before the loop because each catalog page's is_free flag looks up its id
            // here.
            selectedCatalogIds.addAll(selectedCatalogId);

            // Prepare Bundle for "Pick Your Own" fragment
            Bundle bundleFirstFragment = new Bundle();
            // The pager page and the catalog pages get anchorView to show snackbars against.
            BackgroundPickYourOwnFragment pickYourOwnFragment = new BackgroundPickYourOwnFragment();
            pickYourOwnFragment.snackbarContainer = anchorView;
            bundleFirstFragment.putFloat("sample_width", sampleWidth);
            bundleFirstFragment.putFloat("sample_height", sampleHeight);
            bundleFirstFragment.putFloat("image_ratio_width", imageRatioWidth);
            bundleFirstFragment.putFloat("image_ratio_height", imageRatioHeight);
            bundleFirstFragment.putBoolean("selected_create_your_own", createOwnSelected);
            pickYourOwnFragment.setArguments(bundleFirstFragment);

            // Add "Pick Your Own" fragment
            pagerAdapter.fragmentList.add(pickYourOwnFragment);
            pagerAdapter.titleList.add("Pick Your Own");

            // Add all catalog fragments dynamically
            for (int i = 0; i < catalogs.size(); i++) {
                // Each catalog page gets its catalog id, the orientation code, the size values,
                // and whether its items can be used without unlocking.
                BackgroundListFragment fragment = new BackgroundListFragment();
                fragment.emptyStateLayout = anchorView;

                int catalogId = catalogs.get(i).getCatalogId();
                boolean isFree = catalogs.get(i).getIsFree() == 1;

                // Prepare Bundle
                Bundle bundle = new Bundle();
                bundle.putInt("catalog_id", catalogId);
                bundle.putInt("orientation", orientation);
                // A catalog counts as free if the server marks it free (getIsFree() == 1), the
                // user is premium, or its id was purchased. For example, catalog 42 with isFree 0
                // and purchased ids [42] gives true.
                boolean isFreeOrPremium = isFree || PremiumManager.getInstance().isPremium() ||
                        (selectedCatalogIds.size() > 0 && selectedCatalogIds.contains(catalogId));

                bundle.putBoolean("is_free", isFreeOrPremium);
                bundle.putBoolean("selected_create_your_own", createOwnSelected);
                bundle.putFloat("sample_width", sampleWidth);
                bundle.putFloat("sample_height", sampleHeight);
                bundle.putFloat("image_ratio_width", imageRatioWidth);
                bundle.putFloat("image_ratio_height", imageRatioHeight);

                fragment.setArguments(bundle);

                // Add to adapter
                pagerAdapter.fragmentList.add(fragment);
                pagerAdapter.titleList.add(catalogs.get(i).getName());
            }

            // Attach adapter to view pager
            viewPager.setAdapter(pagerAdapter);

            // Set page change listener
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Attach TabLayout
            tabLayout.setupWithViewPager(viewPager);

            // Posted to the pager's message queue so page 0 is selected after setAdapter and the
            // tab setup have been handled. The guard skips this if the fragment was detached in
            // the meantime.
            viewPager.post(() -> {
                if (!isAdded() || pagerAdapter == null) return;
                viewPager.setCurrentItem(0);
            });

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // No action needed
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting a tab goes through the same handler as selecting it, which has
                    // an empty body here.
                    onTabSelected(tab);
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the loading dialog, then shows the placement string as a long toast if it is not
     * empty.
     */
    @Override
    public void onAdFailedToShow(AdError adError, String adPlacement) {
        hideProgressDialog();
        if (adError != null) {
            adError.toString();
        }
        if (ShareUtils.isContextAlive(activity)) {
            if (adPlacement != null && adPlacement.length() > 0) {
                Toast.makeText(activity, adPlacement, Toast.LENGTH_LONG).show();
            }
        }
    }

    /** A retried rewarded show waits for a new ad: the "loading ad" dialog shows until it is ready. */
    @Override
    public void onRetryRewardedAdLoading() {
        showProgressDialog();
    }

    /**
     * Closes the loading dialog and then asks AdManager2 to show the rewarded ad in the live
     * activity, with this fragment as its listener.
     */
    @Override
    public void onAdOpened() {
        hideProgressDialog();
        if (ShareUtils.isContextAlive(activity)) {
            AdManager2.getInstance().showRewardedAd(BackgroundOptionsFragment.this, activity);
        }
    }

    // Either opens the editor with a new design using this background, or returns the background to the caller
    public void openEditorWithBackground(String backgroundPath) {
        // A new design is only built when "create your own" is selected and both ratio sides are
        // positive. Otherwise the path goes back to the calling activity through the else branch.
        if (imageRatioHeight > 0 && imageRatioWidth > 0 && createOwnSelected) {
            // A blank template: it is offline, free, and has no text, stickers or frame content;
            // its only background is the chosen image or video path.
            TemplateJson templateJson = new TemplateJson();
            templateJson.setWidth(imageRatioWidth);
            templateJson.setHeight(imageRatioHeight);
            templateJson.setShowLastEditDialog(true);
            templateJson.setIsOffline(1);
            templateJson.setIsFree(1);

            BackgroundJson colorPalette = new BackgroundJson();
            colorPalette.setBackgroundColor("");
            colorPalette.setBackgroundImage(backgroundPath);
            templateJson.setBackgroundJson(colorPalette);

            FrameJson frameJson = new FrameJson();
            templateJson.setFrameJson(frameJson);

            templateJson.setTextJson(new ArrayList<>());
            templateJson.setImageStickerJson(new ArrayList<>());
            templateJson.setStickerJson(new ArrayList<>());

            if (storage != null && designSaver != null) {
                // insertTemplate stores the JSON and returns an id. -1 is treated as a failed
                // insert, and then nothing opens.
                Integer reEditId = Integer.valueOf(
                        designSaver.insertTemplate(
                                new Gson().toJson(templateJson)));

                if (reEditId != -1) {

                    // Width minus height <= 0 gives 1, otherwise 0. For example, 1080×1920 gives
                    // -840, so 1; 1920×1080 gives 840, so 0; a square also gives 1.
                    int mOrientation = templateJson.getWidth() - templateJson.getHeight() <= 0 ? 1 : 0;

                    if (ShareUtils.isContextAlive(activity) && isAdded()) {
                        // When mOrientation equals ApiEndpoints.MIN_VERSION, EditorActivity opens;
                        // any other value opens LandScapEditorActivity. Both get the same bundle.
                        if (mOrientation == ApiEndpoints.MIN_VERSION) {
                            Intent mInt = new Intent(baseActivity, EditorActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orientation", mOrientation);
                            bundle.putInt("re_edit_id", reEditId);
                            bundle.putBoolean("selected_create_your_own", true);
                            bundle.putSerializable("json_obj", templateJson);
                            bundle.putBoolean("is_come_from_my_design", isComeFromMyDesign);
                            mInt.putExtra("image_ratio_width", templateJson.getWidth());
                            mInt.putExtra("image_ratio_height", templateJson.getHeight());
                            mInt.putExtra("bundle", bundle);
                            startActivity(mInt);
                            // Result 3112 tells the caller that a new design was opened, and then
                            // this screen closes.
                            activity.setResult(3112);
                            activity.finish();
                        } else {
                            Intent mInt = new Intent(baseActivity, LandScapEditorActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orientation", mOrientation);
                            bundle.putInt("re_edit_id", reEditId);
                            bundle.putBoolean("selected_create_your_own", true);
                            bundle.putSerializable("json_obj", templateJson);
                            bundle.putBoolean("is_come_from_my_design", isComeFromMyDesign);
                            mInt.putExtra("image_ratio_width", templateJson.getWidth());
                            mInt.putExtra("image_ratio_height", templateJson.getHeight());
                            mInt.putExtra("bundle", bundle);
                            startActivity(mInt);
                            activity.setResult(3112);
                            activity.finish();
                        }
                    }
                }
            }
        } else {
            // Because of operator order, the result is also 0 when the activity is gone or the
            // fragment is detached, whatever the ratio. A 0 ratio pair, 0 - 0 <= 0, gives 1.
            int mOrientation = (ShareUtils.isContextAlive(activity) && isAdded()) && imageRatioWidth - imageRatioHeight <= 0 ? 1 : 0;
            // Either way, the path and orientation are sent back as an OK result, not a launch.
            // The intent's target class only records which variant handled the result.
            if (mOrientation == 1) {
                Intent intent = new Intent(activity, BackgroundActivityPortrait.class);
                intent.putExtra("img_path", backgroundPath);
                intent.putExtra("orientation", mOrientation);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Intent intent = new Intent(activity, BackgroundActivityLandscape.class);
                intent.putExtra("img_path", backgroundPath);
                intent.putExtra("orientation", mOrientation);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

        }
    }

    /**
     * Only the flag is kept here. The unlock happens in onAdLoaded (the rewarded ad was dismissed),
     * after the ad screen is gone.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        // Only the flag is set here; onAdLoaded reads it and clears it.
        rewardEarned = true;
    }

    /**
     * The parameter is a session token, not an error. It is stored in PremiumManager and copied
     * into AppSettings, so both hold the same value.
     */
    @Override
    public void onAdError(String authToken) {
        PremiumManager.getInstance().setSessionToken(authToken);
        AppSettings.getInstance().sessionToken = PremiumManager.getInstance().getSessionToken();
    }

    /**
     * Used when fetchTemplates finds no session token. It posts "{}" with no headers to
     * GUEST_LOGIN_ENDPOINT, parsed as GuestLoginResponse, and mode 1 of the listener handles both
     * outcomes.
     */
    public void fetchCatalogs() {
        GsonRequest gsonRequest = new GsonRequest(
                ApiEndpoints.GUEST_LOGIN_ENDPOINT,
                "{}",
                GuestLoginResponse.class,
                null,
                new CatalogSuccessListener(BackgroundOptionsFragment.this, 1, true),
                new CatalogSuccessListener(BackgroundOptionsFragment.this, 1, true));

        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            // Caching is turned off for this request, unlike the catalog request, so each call
            // goes to the network.
            gsonRequest.setShouldCache(false);
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ActionRouter.getInstance(activity.getApplicationContext()).addRequest(gsonRequest);
        }
    }

    @Override
    public void onItemClick(int catalogId, String json) {
    }

    /**
     * Opens one catalog as its own list screen. It replaces the layoutTextFragment container in
     * the host activity and adds the change to the back stack, so Back returns here. Unlike the
     * pager pages, the arguments have no is_free or create-your-own flag. A null item does
     * nothing.
     */
    @Override
    public void onItemClick(int position, Object item) {
        CatalogItem catalogItem = (CatalogItem) item;
        if (catalogItem != null) {
            Fragment fragment = new BackgroundListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("catalog_id", catalogItem.getCatalogId());
            bundle.putFloat("image_ratio_width", imageRatioWidth);
            bundle.putFloat("image_ratio_height", imageRatioHeight);
            bundle.putFloat("sample_height", sampleHeight);
            bundle.putFloat("sample_width", sampleWidth);
            bundle.putInt("orientation", orientation);
            fragment.setArguments(bundle);
            if (ShareUtils.isContextAlive(getActivity()) && isAdded()) {
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.addToBackStack(BackgroundListFragment.class.getName());
                    transaction.replace(R.id.layoutTextFragment, fragment, BackgroundListFragment.class.getName());
                    // Committing allowing state loss lets this run after the activity has saved
                    // its state, but the change may then be lost on restore.
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean isChecked) {
    }

    /**
     * Shows errorMsg in a snackbar on the root view of the cancel button, anchored to anchorView.
     * It does nothing if the cancel button, the anchor, the activity or the message is missing.
     */
    @Override
    public void onAdImpression(String errorMsg) {
        BackgroundPickYourOwnFragment pickYourOwnFragment = new BackgroundPickYourOwnFragment();
        LinearLayout layout = pickYourOwnFragment.snackbarContainer = anchorView;
        View cancelView = cancelButton;
        Objects.toString(layout);
        Objects.toString(cancelView);
        if (cancelView != null && ShareUtils.isContextAlive(activity) && pickYourOwnFragment.snackbarContainer != null && errorMsg != null) {
            ShareUtils.showSnackbarAnchored(activity, cancelView.getRootView(), pickYourOwnFragment.snackbarContainer, errorMsg);
        }
    }

    /**
     * Sets the shared isAdNotShowing flag to false. onAdLoadFailed only opens the trimmer while
     * that flag is true.
     */
    @Override
    public void onAdReady() {
        BusinessCardApplication.isAdNotShowing = false;
    }

    /**
     * Sets isAdNotShowing back to true, which lets the long-video trimmer path in onAdLoadFailed
     * run.
     */
    @Override
    public void onAdRewarded() {
        BusinessCardApplication.isAdNotShowing = true;
    }

    /**
     * This is where the reward is spent, once the flag from onUserEarnedReward is set. The flag is
     * cleared first, so the unlock runs once for each earned reward.
     */
    @Override
    public void onAdLoaded() {
        if (rewardEarned) {
            rewardEarned = false;
            if (pagerAdapter != null && pagerAdapter.currentFragment != null && pagerAdapter.currentFragment instanceof BackgroundListFragment) {
                BackgroundListFragment bgListFrag = (BackgroundListFragment) pagerAdapter.currentFragment;
                // The selected image is marked free in PremiumManager, and the matching item in
                // the list is changed in place so the adapter shows it unlocked without reloading.
                PremiumManager.getInstance().setItemFree(bgListFrag.selectedImageId);
                if (bgListFrag.adapter != null) {
                    ArrayList<BgImage> bgImagesTmp = bgListFrag.items;
                    if (bgImagesTmp != null) {
                        for (BgImage bg : bgImagesTmp) {
                            // Only the first item with a matching id is changed.
                            if (bg.getImgId() == Integer.valueOf(bgListFrag.selectedImageId)) {
                                bg.setIsFree(1);
                                break;
                            }
                        }
                        bgListFrag.adapter.notifyDataSetChanged();
                    }
                }
                // The preview opens even if the adapter is null and the list was left unchanged.
                bgListFrag.openPreview();
            }
        }
    }

    public void onRewardedAdLoad() {

    }

    /**
     * Hides both kinds of progress: the inline text and the loading dialog.
     */
    public void hideProgressBar() {
        if (progressIndicator != null)
            progressIndicator.setVisibility(View.GONE);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Receives a chosen video path, not an ad error. It finds the video's size and duration, then
     * sends videos of 60 s or more to the trimmer and shorter ones to openEditorWithBackground.
     */
    @Override
    public void onAdLoadFailed(String videoPath) {
        // Stored in the field so the trimmer branch below can read it and clear it after
        // launching.
        this.videoPath = videoPath;
        if (ShareUtils.isContextAlive(activity)) {
            if (videoPath != null && !videoPath.isEmpty() &&
                    FileUtils.fileExists(videoPath)
            ) {
                FileDataSource fileDataSource =
                        new FileDataSource(videoPath);

                ImageLoader2 mediaMetadataRetriever =
                        new ImageLoader2(new ActivityCallback(activity, 0));
                try {
                    // If reading the tracks fails, the error is printed and the code goes on; the
                    // null checks on the format info below cover that case.
                    mediaMetadataRetriever.prepareTracks(fileDataSource);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                MediaFormatInfo bitmapInfo = (MediaFormatInfo) mediaMetadataRetriever.listeners;
                // The video's width and height are only taken when the design has no ratio yet
                // (both 0), so a size from the arguments is kept.
                if (bitmapInfo != null && bitmapInfo.format != null && bitmapInfo.format.containsKey("width")
                        && bitmapInfo.format.containsKey("height") && imageRatioWidth == 0 && imageRatioHeight == 0) {
                    Size sizeInfo = new Size(bitmapInfo.format.getInteger("width"), bitmapInfo.format.getInteger("height"));
                    imageRatioWidth = sizeInfo.getWidth();
                    imageRatioHeight = sizeInfo.getHeight();
                }
                // Microseconds are divided by 1000 to get milliseconds. For example, 75,500,000 µs
                // gives 75,500 ms.
                videoDuration = (long) (mediaMetadataRetriever.getDurationUs() / 1000F);
                //if got videoDurationInMillis = 0 using media meta data retriever
                //then read the duration from the file uri instead
                if (videoDuration == 0) {
                    // If the track reader gives 0, the duration is read again from the file URI.
                    // If that is also 0, a report is sent to Crashlytics.
                    videoDuration = FileUtils.getUriDuration(activity, Uri.parse(FileUtils.addFileScheme(videoPath)));
                    if (videoDuration == 0) {
                        String msg = "MediaMetadataRetriever  & M4M returns 0 duration of given video path !! ";
                        String subMsg = "VideoPath :- " + videoPath;
                        String errMsg = "MediaMetadataRetriever & M4M both are failed to getVideoDuration!! ||" + "  videoDurationInMillis = " + videoDuration;
                        String methodName = "getVideoDuration()";
                        String logString = ShareUtils.buildErrorReport("BackgroundOptFragment_NEW", methodName, msg, subMsg,
                                21101, getString(com.coder.ffmpeg.R.string.app_name), errMsg);
                        if (FirebaseCrashlytics.getInstance() != null) {
                            StringUtils.logReport(logString, FirebaseCrashlytics.getInstance());
                        }
                    }
                }
            }
        }
        // videoDuration is only updated inside the block above. When the path is empty or missing,
        // or the activity is gone, this check compares the value left from an earlier call or from
        // onCreate.
        if (videoDuration >= 60000) {
            if (BusinessCardApplication.isAdNotShowing && ShareUtils.isContextAlive(
                    getActivity())) {
                // The path is cleared after the trimmer starts, so this branch won't launch again
                // from the same stored path.
                if (this.videoPath != null && !this.videoPath.isEmpty()) {
                    String tmp = String.valueOf(new File(this.videoPath.replace("file://", "")));
                    Intent intent = new Intent(getActivity(), VideoTrimmerActivity.class);
                    intent.putExtra("selected_video", tmp);
                    intent.putExtra("image_ratio_width", imageRatioWidth);
                    intent.putExtra("image_ratio_height", imageRatioHeight);
                    intent.putExtra("sample_height", sampleHeight);
                    intent.putExtra("sample_width", sampleWidth);
                    intent.putExtra("bg_video", true);
                    intent.putExtra("video_editor", false);
                    // Request code 777 sends the trimmer's result to the matching branch of
                    // onActivityResult.
                    startActivityForResult(intent, 777);
                    this.videoPath = "";
                }
            }
        } else {
            // Shorter videos, including a duration of 0, skip trimming and go straight to the
            // editor or back to the caller.
            openEditorWithBackground(FileUtils.addFileScheme(videoPath));
        }
    }

    public void showToast(String msg) {
        if (ShareUtils.isContextAlive(activity)){
            if (msg != null && msg.length() > 0) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Three chained screens end here. Code 200 is the cropper, 777 is the trimmer, and
     * searchRequestCode is the stock search screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                Objects.toString(data);
                // The cropped file path comes back in the "crop_screen" extra.
                openEditorWithBackground(FileUtils.addFileScheme(data.getStringExtra("crop_screen")));
                activity.finish();
            }
        } else if (requestCode == 777) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String mTrimVideoPath = data.getStringExtra("selected_trim_video");
                String selectedVideoPath = data.getStringExtra("selected_video");
                boolean isBackVideo = data.getBooleanExtra("back_video",false);
                // Only when both this screen and the trimmer report a background video is the
                // untrimmed video used directly, with no crop step.
                if (isBackgroundVideo && isBackVideo) {
                    if (selectedVideoPath != null && selectedVideoPath.length() > 0)
                        openEditorWithBackground(FileUtils.addFileScheme(selectedVideoPath));
                } else {
                    if (mTrimVideoPath != null && mTrimVideoPath.length() > 0) {
                        Intent cropIntent;
                        // The trimmed file is cropped to the design's ratio and written to
                        // cropOutputPath. Note that the height is passed before the width.
                        cropIntent = VideoCropActivity.createIntent(activity, mTrimVideoPath, cropOutputPath, imageRatioHeight, imageRatioWidth);
                        startActivityForResult(cropIntent, 200);
                    }
                }
            } else if (data != null && data.getStringExtra("selected_trim_video") != null) {
                // With a result other than OK, a returned trimmed path is still used if present;
                // if not, the original selected video is used.
                openEditorWithBackground(FileUtils.addFileScheme(data.getStringExtra("selected_trim_video")));
            } else if (data != null && data.getStringExtra("selected_video") != null) {
                openEditorWithBackground(FileUtils.addFileScheme(data.getStringExtra("selected_video")));
            }
        } else if (requestCode == searchRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // A video chosen in the stock search goes the same way as a stock pick of the strip.
            onAdLoadFailed(data.getStringExtra("img_path"));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * Whether the ad closed or never loaded, the current list page goes on to its preview.
     */
    @Override
    public void onAdClosed() {
        refreshFragment();
    }

    @Override
    public void notLoadedYetGoAhead() {
        refreshFragment();
    }

    /**
     * Opens BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set to 4, while the activity is alive
     * and the fragment is attached.
     */
    @Override
    public void onAdDismissed() {
        if (ShareUtils.isContextAlive(activity)) {
            if (isAdded()) {
                Intent loginIntent = new Intent(activity, BaseFragmentActivity.class);
                loginIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                startActivity(loginIntent);
            }
        }
    }

    public void onLoadFailed(LoadAdError loadAdError) {

    }


    /**
     * Runs before onCreate, so activity, the two stores and the adapter are ready when onCreate
     * builds its helpers from activity.
     */
    @Override
    public void onAttach(Context con) {
        super.onAttach(con);
        // The rest of the class uses activity, so it is copied here from baseActivity after
        // super.onAttach.
        activity = baseActivity;
        storage = new LayerStore(baseActivity);
        designSaver = new DataManager(baseActivity);
        // The subcategory id is a string resource parsed as an int, so the resource must hold a
        // plain integer.
        subCategoryId = Integer.parseInt(getString(R.string.bg_sub_cat_id));
        pagerAdapter = new BackgroundPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // The button is disabled for 100 ms so a fast double tap doesn't start the search
                // screen twice.
                searchButton.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchButton.setEnabled(true);
                    }
                }, 100);

                // The search query is cleared before each search screen opens.
                AppSettings.getInstance().setSearchQuery("");
                Intent mintent;
                // "Create your own" always uses the portrait stock list. Otherwise orientation 1
                // selects portrait and any other value selects landscape.
                if (createOwnSelected) {
                    mintent = new Intent(activity, ObStockVidListPortraitActivity.class);
                } else {
                    if (orientation == 1) {
                        mintent = new Intent(activity, ObStockVidListPortraitActivity.class);
                    } else {
                        mintent = new Intent(activity, ObStockVidListLandscapeActivity.class);
                    }
                }
                startActivityForResult(mintent, searchRequestCode);
                break;
            case R.id.btnCancel:
                activity.finish();
                break;
            case R.id.btnMoreApp:
                if (ShareUtils.isContextAlive(activity) && isAdded()) {
                    AdManager.getInstance().openMainActivity(activity);
                }
                break;
            // Tapping the error view shows its spinner and requests the catalogs again, with the
            // progress text visible.
            case R.id.errorView:
                if (errorProgressBar != null)
                    errorProgressBar.setVisibility(View.VISIBLE);
                fetchTemplates(true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new crop output name is made for each instance of this fragment, so crops from
        // different sessions don't overwrite each other.
        cropFileName = FileUtils.generateUniqueName("crop_video");
        StringBuilder builder = new StringBuilder();
        cropOutputPath = FontListUtils.appendTwoStrings(builder.append(FileUtils.getAppDirectory(activity, BusinessCardApplication.cropFolderName)).append(File.separator), cropFileName, ".mp4");
        videoProcessor = new ImageLoader2(activity);
        catalogHelper = new SampleRepository(activity);

        Bundle bundle = getArguments();
        if (null != bundle) {
            orientation = bundle.getInt("orientation");
            sampleHeight = bundle.getFloat("sample_height");
            sampleWidth = bundle.getFloat("sample_width");
            createOwnSelected = bundle.getBoolean("selected_create_your_own");
            isBackgroundVideo = bundle.getBoolean("bg_video");
            isComeFromMyDesign = bundle.getBoolean("is_come_from_my_design", false);
            // For "create your own", the design ratio is taken from the sample size. Otherwise it
            // comes from the image_ratio arguments. Missing float arguments read as 0.
            if (createOwnSelected) {
                imageRatioWidth = sampleWidth;
                imageRatioHeight = sampleHeight;
            } else {
                imageRatioWidth = bundle.getFloat("image_ratio_width");
                imageRatioHeight = bundle.getFloat("image_ratio_height");
            }

            sampleHeight = bundle.getFloat("sample_height");
            sampleWidth = bundle.getFloat("sample_width");
            createOwnSelected = bundle.getBoolean("selected_create_your_own");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only view references are stored here. Click listeners and loading start in
        // onViewCreated, once the view exists.
        View view = inflater.inflate(R.layout.background_fragment_main_new, container, false);

        viewPager = view.findViewById(R.id.viewpager);
        progressIndicator = view.findViewById(R.id.txtProgressIndicator);
        cancelButton = view.findViewById(R.id.btnCancel);
        searchButton = view.findViewById(R.id.btn_search);
        tabLayout = view.findViewById(R.id.tabLayout);
        errorLayout = view.findViewById(R.id.errorView);
        anchorView = view.findViewById(R.id.anchorView);
        RelativeLayout emptyLayout = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        TextView errorText = view.findViewById(R.id.labelError);
        errorText.setText(String.format(getString(R.string.err_error_list), getString(com.coder.ffmpeg.R.string.app_name)));
        moreAppButton = view.findViewById(R.id.btnMoreApp);
        bannerAdView = view.findViewById(R.id.bannerAdView);
        // The pager keeps three pages on each side of the current one alive, instead of recreating
        // them while swiping.
        viewPager.setOffscreenPageLimit(3);

        return view;
    }

    /**
     * Stops the ad manager's callbacks and timer first, then drops the references this fragment
     * holds.
     */
    @Override
    public void onDestroy() {
        hideProgressBar();
        AdManager2.getInstance().removeCallbacks();
        if (AdManager2.getInstance() != null)
            AdManager2.getInstance().cancelTimer();
        if (videoProcessor != null) {
            videoProcessor = null;
        }

        if (catalogHelper != null) {
            catalogHelper = null;
        }

        if (videoPath != null) {
            videoPath = null;
        }

        if (storage != null) {
            storage = null;
        }

        if (designSaver != null) {
            designSaver = null;
        }

        if (cancelButton != null) {
            cancelButton = null;
        }

        if (searchButton != null) {
            searchButton = null;
        }

        if (errorLayout != null) {
            errorLayout = null;
        }
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached from the pager before the pager reference is dropped. onDetach
        // runs the same check, which does nothing once viewPager is null.
        if (pagerAdapter != null && viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (pagerAdapter != null && viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
    }


    /**
     * The ad timer pauses while the screen is not visible. Premium users also have the ad controls
     * hidden.
     */
    @Override
    public void onPause() {
        if (AdManager2.getInstance() != null)
            AdManager2.getInstance().pauseTimer();
        if(PremiumManager.getInstance().isPremium()){
            resetBannerLayout();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (AdManager2.getInstance() != null)
            AdManager2.getInstance().resumeTimer();
        // The premium check is wrapped so that an error there doesn't stop super.onResume from
        // running.
        try {
            if(PremiumManager.getInstance().isPremium()){
                resetBannerLayout();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the callback in AppSettings while the activity is alive.
        if (ShareUtils.isContextAlive(activity)) {
            AppSettings.getInstance().callback = this;
        }
        // Premium users get no ads. Other users get a top banner in portrait only, and an
        // interstitial and a rewarded ad are requested in any orientation.
        if (!PremiumManager.getInstance().isPremium()) {
            if (orientation == portraitOrientation) {
                if (bannerAdView != null) {
                    AdManager2.getInstance().loadAdaptiveBannerAd(bannerAdView,activity, PopupPosition.TOP);
                }
            }
            if (AdManager2.getInstance() != null)
                AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            if (AdManager2.getInstance() != null)
                AdManager2.getInstance().loadRewardedVideoAd(this);
        }

        // These views come from onCreateView's layout, and the calls assume all four were found.
        cancelButton.setOnHapticClickListener(this);
        searchButton.setOnHapticClickListener(this);
        errorLayout.setOnHapticClickListener(this);
        moreAppButton.setOnHapticClickListener(this);
        // If catalogs already has entries, the refresh runs without the progress text.
        if (catalogs.size() > 0) {
            fetchTemplates(false);
        } else {
            fetchTemplates(true);
        }
        // The more-apps button pulses every 700 ms with no end. Any error from the animation
        // library is caught so the view setup still finishes.
        try {
            YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(Animation.INFINITE)
                    .playOn(moreAppButton);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (catalogs.size() > 0) {
            fetchTemplates(false);
        } else {
            fetchTemplates(true);
        }
    }


}
