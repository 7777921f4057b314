/*
 * Hosts a tabbed sticker picker: the first page picks your own image, and one page follows for
 * each entry in catalogs. When the view is created, it requests the catalog list for the
 * subcategory chosen by logoStickerType; without a stored session token it calls fetchCatalogs
 * instead, which posts to the guest login endpoint. setupViewPager turns catalogs into pager pages
 * and tabs. Non-premium users get banner, interstitial and rewarded ads, and a rewarded ad unlocks
 * the selected sticker only if onUserEarnedReward sets rewardEarned before onAdLoaded runs.
 * onDestroyView drops view references, and onDestroy and onDetach release the data.
 */
package unnamed;
import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticRelativeLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerMainFragment extends BaseFragment4 implements View.OnClickListener, InterstitialAdListener, ItemCheckListener, OnStickerChangeListener, ViewClickCallback {

    public static final int REQUEST_NONE = 0;
    /**
     * Entry i becomes page i + 1, after the Pick Your Own page. releaseResources empties the list.
     */
    public final ArrayList<CatalogItem> catalogs = new ArrayList<>();
    /** Pager/tab guard: 0, pagerSource while the pager changes the tab, tabSource while the tab changes the pager. */
    public final int pagerSource = 1;
    public final int tabSource = 2;
    public Activity activity;
    public SampleRepository catalogStore;
    public BackgroundPagerAdapter pagerAdapter;
    public ImageLoader2 cacheManager;
    public MyViewPager viewPager;
    /**
     * 1 is the only value that loads the banner ad. It is passed to the pages under "orientation".
     */
    public int orientation = 1;
    /**
     * Stays -1 until arguments arrive. The values 1, 2 and 3 choose the subcategory id in
     * loadStickers and the title in onViewCreated; any other value sets neither.
     */
    public int logoStickerType = -1;
    public TextView progressIndicator, titleText;
    public LinearLayout anchorView;
    public TabLayout tabLayout;
    public ImageView cancelButton;
    public HapticRelativeLayout errorView;
    public ProgressBar errorProgressBar;
    public RelativeLayout emptyView;
    public HapticImageView moreAppButton;
    /**
     * An endless pulse on the more-app button, kept so onDestroyView can stop it.
     */
    private YoYo.YoYoString moreAppPulse;
    public FrameLayout bannerAdContainer;
    /**
     * Set by onUserEarnedReward and reset by onAdLoaded, which unlocks only while this is true.
     */
    public boolean rewardEarned = false;
    public ProgressBar loadingIndicator;
    public AlertDialog adDialog;
    /**
     * Created once by showProgressDialog and reused afterwards; hideLoadingView dismisses it.
     */
    public ProgressDialog adProgressDialog;
    public int selectionSource = 0;
    /**
     * Purchased catalog ids copied in by setupViewPager; a catalog whose id is in this list opens
     * as free.
     */
    public final ArrayList unlockedCatalogIds = new ArrayList<>();

    public StickerMainFragment() {
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnMoreApp) {
            if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
                AdManager.getInstance().openMainActivity(baseActivity);
            }
        } else if (id == R.id.btnCancel) {
            if (ShareUtils.isContextAlive(activity) && isAdded()) {
                Analytics3.getInstance().trackClick(14, v);
                activity.finish();
            }
        } else if (id == R.id.errorView) {
            if (errorProgressBar != null) {
                errorProgressBar.setVisibility(View.VISIBLE);
            }
            loadStickers(true);
        }
    }

    /**
     * Posts an empty JSON body to the guest login endpoint, using one GuestLoginSuccessListener
     * for success and another for errors. The response is not cached. The timeout is one minute
     * with one retry, and the backoff multiplier of 1 doubles the timeout for that retry. Nothing
     * is queued once the activity is gone or the fragment is detached.
     */
    public final void fetchCatalogs() {
        String url = ApiEndpoints.GUEST_LOGIN_ENDPOINT;
        GsonRequest request = new GsonRequest<>(
                url,
                "{}",
                GuestLoginResponse.class,
                null,
                new GuestLoginSuccessListener(this),
                new GuestLoginSuccessListener(this)
        );
        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(
                    ApiEndpoints.ONE_MINUTE_MILLIS.intValue(),
                    1,
                    1.0F
            ));
            ActionRouter.getInstance(
                    activity.getApplicationContext()
            ).addRequest(request);
        }
    }

    /**
     * Builds the catalog request for logoStickerType's subcategory and queues it with the stored
     * session token as a Bearer header. CatalogLoadListener handles both success and error.
     */
    public final void loadStickers(Boolean showIndicator) {
        String url = ApiEndpoints.CATALOG_BY_SUBCATEGORY_URL;
        CatalogRequest request = new CatalogRequest();

        // Subcategory ids are string resources parsed with Integer.parseInt, so a non-numeric
        // value throws NumberFormatException. Types other than 1 to 3 leave the id unset.
        switch (logoStickerType) {
            case 1:
                request.setSubCategoryId(Integer.parseInt(getString(R.string.graphics_sub_cat_id)));
                break;
            case 2:
                request.setSubCategoryId(Integer.parseInt(getString(R.string.shapes_sub_cat_id)));
                break;
            case 3:
                request.setSubCategoryId(Integer.parseInt(getString(R.string.text_art_sub_cat_id)));
                break;
        }

        String token = PremiumManager.getInstance().getSessionToken();
        // Without a token, no catalog request is sent: fetchCatalogs runs instead, and the
        // indicator stays as it was.
        if (token == null || token.length() == 0) {
            fetchCatalogs();
            return;
        }

        String json = new Gson().toJson(request, CatalogRequest.class);
        if (showIndicator) {
            if (progressIndicator != null) {
                progressIndicator.setVisibility(View.VISIBLE);
            }
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        GsonRequest<CatalogResponse> catalogRequest = new GsonRequest<>(
                url,
                json,
                CatalogResponse.class,
                headers,
                new CatalogLoadListener(this),
                new CatalogLoadListener(this)
        );
        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            catalogRequest.addParam("api_name", url);
            catalogRequest.addParam("request_json", json);
            catalogRequest.setShouldCache(true);
            // Invalidating with fullExpire false only soft-expires the cached entry. Volley may
            // then deliver the cached catalogs first and the network response after, so
            // CatalogLoadListener can be called twice.
            ActionRouter.getInstance(
                    activity.getApplicationContext()
            ).getRequestQueue().getCache().invalidate(catalogRequest.getCacheKey(), false);
            catalogRequest.setRetryPolicy(new DefaultRetryPolicy(
                    ApiEndpoints.ONE_MINUTE_MILLIS.intValue(),
                    1,
                    1.0F
            ));
            ActionRouter.getInstance(
                    activity.getApplicationContext()
            ).addRequest(catalogRequest);
        }
    }

    /**
     * Ends both kinds of loading, the text indicator and the ad progress dialog. The null checks
     * let it run after onDestroyView.
     */
    public final void hideLoadingView() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
        if (adProgressDialog != null && adProgressDialog.isShowing()) {
            adProgressDialog.dismiss();
        }
    }

    /**
     * Hands the selected sticker back through the current page when that page is a sticker list.
     * It is used when an ad closes or is not ready, and it unlocks nothing.
     */
    public final void refreshSubFragment() {
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.currentFragment;
            if (fragment != null && fragment instanceof StickerListFragment) {
                ((StickerListFragment) fragment).returnSelectedSticker();
            }
        }
    }

    /**
     * Rebuilds every page from catalogs: it clears tabs, pages and titles, adds the Pick Your Own
     * page, then adds one StickerListFragment per catalog and binds the tabs to the pager. Any
     * exception is printed, and the pager is left as far as it got. A failure while clearing
     * returns before any page is added.
     */
    public final void setupViewPager() {
        try {
            // Defensive null checks
            if (pagerAdapter == null || viewPager == null) return;
            if (tabLayout == null) return;
            if (catalogs == null) return;

            // Clear existing data
            try {
                // ownerFragment is cast to this class, so the adapter must have been built with a
                // StickerMainFragment, or the method returns here.
                StickerMainFragment owner = (StickerMainFragment) pagerAdapter.ownerFragment;
                owner.tabLayout.removeAllTabs();
                owner.viewPager.removeAllViews();
                pagerAdapter.fragmentList.clear();
                pagerAdapter.titleList.clear();
                owner.viewPager.setAdapter(null);
                owner.viewPager.setAdapter(owner.pagerAdapter);
            } catch (Throwable t) {
                t.printStackTrace();
                return;
            }

            unlockedCatalogIds.clear();
            // Purchased ids come from a static SampleRepository call, but only while catalogStore
            // is set. After releaseResources, no catalog counts as purchased.
            ArrayList unlockedCatalogIdsLocal = (catalogStore != null)
                    ? new ArrayList<>(SampleRepository.getPurchasedCatalogIds()) : new ArrayList<>();
            unlockedCatalogIds.addAll(unlockedCatalogIdsLocal);

            // Pick Your Own tab
            PickImageFragment imageFragment = new PickImageFragment();
            imageFragment.rootLayout = anchorView;

            Bundle args = new Bundle();
            args.putInt("orientation", orientation);
            imageFragment.setArguments(args);

            pagerAdapter.fragmentList.add(imageFragment);
            pagerAdapter.titleList.add("Pick Your Own");

            for (int i = 0; i < catalogs.size(); i++) {
                StickerListFragment f = new StickerListFragment();
                f.adLayout = anchorView;

                int catId = catalogs.get(i).getCatalogId();
                // Example: a catalog with id 7 and getIsFree() 0 gets is_free false unless the
                // user is premium or 7 is in unlockedCatalogIds.
                boolean isFree = catalogs.get(i).getIsFree() == 1;

                Bundle bundle = new Bundle();
                bundle.putInt("catalog_id", catId);
                bundle.putInt("orientation", orientation);
                bundle.putInt("logo_sticker_type", logoStickerType);
                /*A catalog is open when it is free, the user is premium, or it was unlocked before */
                bundle.putBoolean("is_free", isFree || PremiumManager.getInstance().isPremium() || (!unlockedCatalogIds.isEmpty() && unlockedCatalogIds.contains(catId)));

                f.setArguments(bundle);

                String catalogName = catalogs.get(i).getName();

                pagerAdapter.fragmentList.add(f);
                pagerAdapter.titleList.add(catalogName);
            }

            viewPager.setAdapter(pagerAdapter);
            // addOnPageChangeListener and addOnTabSelectedListener add rather than replace, so
            // each call of this method registers one more of each listener on views that survive.
            viewPager.addOnPageChangeListener(new PageChangeListener(this, 3));
            tabLayout.setupWithViewPager(viewPager);

            viewPager.post(new DispatchRunnable(this, 25));
            tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /* reward ad callback: the rewarded loader reports the dismissed ad here */
    @Override
    public final void onAdLoaded() {
        // The flag is reset at once, so a repeated callback without a new reward unlocks nothing.
        if (rewardEarned) {
            rewardEarned = false;
            if (pagerAdapter != null) {
                Fragment fragment = pagerAdapter.currentFragment;
                if (fragment != null && fragment instanceof StickerListFragment) {
                    StickerListFragment catalogFragment = (StickerListFragment) fragment;
                    // selectedIndex is stored as an unlocked item and compared with image ids
                    // below, so here it holds an image id. Only the first matching sticker is
                    // marked free. The selected sticker is returned even when the list or adapter
                    // is null.
                    PremiumManager.getInstance().addUnlockedItem(catalogFragment.selectedIndex);
                    if (catalogFragment.stickerAdapter != null) {
                        // Find and update the specific item by checking IDs
                        if (catalogFragment.stickers != null) {
                            for (BgImage item : (ArrayList<BgImage>) catalogFragment.stickers) {
                                // Check if this is the reward image by comparing IDs
                                if (item.getImgId() == Integer.valueOf(catalogFragment.selectedIndex)) {
                                    item.setIsFree(1); // 1 means free/unlocked
                                    break;
                                }
                            }
                            // Refresh the adapter
                            catalogFragment.stickerAdapter.notifyDataSetChanged();
                        }
                    }
                    catalogFragment.returnSelectedSticker();
                    if (loadingIndicator != null) {
                        loadingIndicator.setVisibility(View.GONE);
                    }
                    if (adDialog != null) {
                        adDialog.dismiss();
                    }
                }
            }
        }
    }

    /** The rewarded ad the user waits for is ready: show it. */
    @Override
    public final void onAdOpened() {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        // The ad is shown only while the activity is alive; the spinner is hidden either way.
        if (ShareUtils.isContextAlive(activity)) {
            AdManager2.getInstance().showRewardedAd(this, activity);
        }
    }

    @Override
    public final void showProgressDialog() {
        // Builds the dialog on the first call; later calls only update the message and show it
        // again if it is hidden. The user can't cancel it, so hideLoadingView must dismiss it.
        String message = getString(R.string.loading_ad);
        if (adProgressDialog == null) {
            adProgressDialog = new ProgressDialog(activity, R.style.RoundedProgressDialog);
            adProgressDialog.setMessage(message);
            adProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            adProgressDialog.setIndeterminate(true);
            adProgressDialog.setCancelable(false);
            adProgressDialog.show();
        } else if (adProgressDialog.isShowing()) {
            adProgressDialog.setMessage(message);
        } else if (!adProgressDialog.isShowing()) {
            adProgressDialog.setMessage(message);
            adProgressDialog.show();
        }
    }

    @Override
    public final void hideProgressDialog() {
        hideLoadingView();
    }

    public final void onAdError(String message) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        // The toast is skipped for a null or empty message or a dead activity; the spinner is
        // hidden regardless.
        if (ShareUtils.isContextAlive(activity)) {
            if (message != null && message.length() > 0) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** A retried rewarded show waits for a new ad: the loading indicator shows. */
    @Override
    public final void onRetryRewardedAdLoading() {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAdFailedToShow(AdError error, String message) {
        if (error != null) {
            error.toString();
        }
        // Same handling as onAdError, but with a long toast. Only the message text is shown to the
        // user.
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        if (ShareUtils.isContextAlive(activity)) {
            if (message != null && message.length() > 0) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public final void onAdClosed() {
        // Hands the selected sticker back without unlocking it. Any unlock is left to onAdLoaded.
        refreshSubFragment();
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        reward.getType();
        reward.getAmount();
        // Only records the reward; the type and amount are not used, and the unlock happens in
        // onAdLoaded.
        rewardEarned = true;
    }

    public final void onLoadFailed(LoadAdError error) {
    }

    @Override
    public final void notLoadedYetGoAhead() {
        // When no ad is ready, the sticker is returned right away.
        refreshSubFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity is taken from baseActivity here and used by the later network, ad and dialog
        // calls. The adapter uses the child fragment manager, so the pages belong to this
        // fragment.
        activity = baseActivity;
        pagerAdapter = new BackgroundPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on activity being set in onAttach. Bundle.getInt returns 0 for a missing key, so
        // arguments without these keys set both fields to 0, which matches no case in loadStickers
        // or onViewCreated. Without arguments, the defaults 1 and -1 stay.
        cacheManager = new ImageLoader2(activity.getApplicationContext());
        catalogStore = new SampleRepository(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orientation = bundle.getInt("orientation");
            logoStickerType = bundle.getInt("logo_sticker_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater li, ViewGroup container, Bundle savedInstanceState) {
        View view = li.inflate(R.layout.sticker_fragment_main_new, container, false);
        // onDestroyView nulls the adapter, so a recreated view builds a new one here.
        if (pagerAdapter == null) {
            pagerAdapter = new BackgroundPagerAdapter(this, getChildFragmentManager());
        }
        viewPager = (MyViewPager) view.findViewById(R.id.viewpager);
        progressIndicator = (TextView) view.findViewById(R.id.txtProgressIndicator);
        anchorView = (LinearLayout) view.findViewById(R.id.anchorView);
        cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        errorView = (HapticRelativeLayout) view.findViewById(R.id.errorView);
        emptyView = (RelativeLayout) view.findViewById(R.id.emptyView);
        errorProgressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);

        TextView labelError = view.findViewById(R.id.labelError);
        // The error label formats err_error_list with the app name taken from the ffmpeg module's
        // resources.
        labelError.setText(String.format
                (getString(R.string.err_error_list)
                        , getString(com.coder.ffmpeg.R.string.app_name))
        );
        bannerAdContainer = view.findViewById(R.id.bannerAdView);
        moreAppButton = view.findViewById(R.id.btnMoreApp);
        // Keeps three pages on each side of the current one alive, so nearby catalog lists are not
        // rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        titleText = view.findViewById(R.id.txtAppTitle);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Premium users get no ads. The banner loads only in orientation 1, while the interstitial
        // and rewarded ads load in any orientation.
        if (!PremiumManager.getInstance().isPremium()) {
            if (orientation == 1) {
                if (bannerAdContainer != null) {
                    AdManager2.getInstance().loadAdaptiveBannerAd(bannerAdContainer, activity, PopupPosition.TOP);
                }
            }
            if (AdManager2.getInstance() != null) {
                AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
            if (AdManager2.getInstance() != null) {
                AdManager2.getInstance().loadRewardedVideoAd(this);
            }
        }

        switch (logoStickerType) {
            case 3:
                titleText.setText(getString(R.string.text_art));
                break;
            case 2:
                titleText.setText(getString(R.string.shape));
                break;
            case 1:
                titleText.setText(getString(R.string.graphics));
                break;
        }
        cancelButton.setOnClickListener(this);
        errorView.setOnHapticClickListener(this);
        moreAppButton.setOnHapticClickListener(this);

        // An empty catalogs list shows the indicator; a list kept from an earlier view reloads
        // silently.
        if (catalogs.size() > 0) {
            loadStickers(false);
        } else {
            loadStickers(true);
        }

        try {
            // repeat(-1) keeps the pulse animation running until onDestroyView stops it.
            moreAppPulse = YoYo.with(Techniques.Pulse).duration(700).repeat(-1).playOn(moreAppButton);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // The same choice is made again, so a second catalog request is queued after the pulse
        // starts.
        if (catalogs.size() > 0) {
            loadStickers(false);
        } else {
            loadStickers(true);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the Pick Your Own page only when it is the current page; other pages get
        // nothing.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.currentFragment;
            if (fragment != null && fragment instanceof PickImageFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void onDestroy() {

        // Ad callbacks and the ad timer are stopped and the ad dialog is dismissed before the
        // super call, and resources are released after it.
        AdManager2.getInstance().removeCallbacks();

        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().cancelTimer();
        }
        if (adDialog != null) {
            adDialog.dismiss();
        }
        super.onDestroy();
        releaseResources();
    }

    /**
     * Called from both onDestroy and onDetach. The second call finds the fields already null and
     * only clears the already empty catalogs.
     */
    public final void releaseResources() {
        if (pagerAdapter != null) {
            if (viewPager != null) {
                viewPager.setAdapter(null);
                viewPager = null;
            }
        }
        if (cacheManager != null) {
            cacheManager = null;
        }
        if (catalogStore != null) {
            catalogStore = null;
        }
        if (catalogs != null) {
            catalogs.clear();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops the endless pulse before the button's view goes away.
        if (moreAppPulse != null) {
            moreAppPulse.stop();
            moreAppPulse = null;
        }
        if (pagerAdapter != null) {
            if (viewPager != null) {
                viewPager.setAdapter(null);
                viewPager = null;
            }
        }
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (pagerAdapter != null) {

            // The adapter is dropped with the view and recreated when the view is created again.
            pagerAdapter = null;
        }
        // View references and listeners are cleared so that callbacks arriving later find null
        // fields, which hideLoadingView and the ad callbacks check for.
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (progressIndicator != null) {
            progressIndicator = null;
        }
        if (titleText != null) {
            titleText = null;
        }
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }
        if (loadingIndicator != null) {
            loadingIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemClick(int position, String item) {
    }

    @Override
    public final void onItemClick(int position, Object item) {
        // The item must be a CatalogItem, since the cast fails on any other type. The catalog
        // opens as a new StickerListFragment over R.id.layoutTextFragment in the activity. Unlike
        // the pager pages, its bundle carries only the catalog id and orientation.
        CatalogItem catalogItem = (CatalogItem) item;
        if (catalogItem != null) {
            Fragment nextFragment = new StickerListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("catalog_id", catalogItem.getCatalogId());
            bundle.putInt("orientation", orientation);
            nextFragment.setArguments(bundle);
            if (ShareUtils.isContextAlive(getActivity())) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The back stack entry lets back remove the page. commitAllowingStateLoss
                    // commits even after state is saved, so the transaction can be lost on
                    // restore.
                    fragmentTransaction.addToBackStack(StickerListFragment.class.getName());
                    fragmentTransaction.add(R.id.layoutTextFragment, nextFragment, StickerListFragment.class.getName());
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public final void onPause() {
        // The ad timer pauses here and resumes in onResume.
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().pauseTimer();
        }
        try {
            // A user who has become premium loses the banner on pause and on resume.
            if (PremiumManager.getInstance().isPremium()) {
                if (bannerAdContainer != null) {
                    bannerAdContainer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().resumeTimer();
        }
        try {
            if (PremiumManager.getInstance().isPremium()) {
                if (bannerAdContainer != null) {
                    bannerAdContainer.setVisibility(View.GONE);
                }
                if (moreAppButton != null) {
                    // INVISIBLE hides the more-app button but keeps its space in the layout.
                    moreAppButton.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.onResume();
    }

}
