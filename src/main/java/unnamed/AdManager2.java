/*
 * Coordinates Google Mobile Ads through one lazily built singleton: getInstance sets defaults,
 * while context and the ad unit IDs are public fields set from outside before the first handler is
 * requested, because the native, interstitial and rewarded handlers copy them once when built.
 * Banner, native and rewarded paths check a valid Activity, consent through canRequestAds and the
 * ad-free flag, and banner and native paths hide their container when a check fails. All banner
 * loads share the one AdRequest cached by initAdRequest. Interstitial display runs through the
 * handler's AdTimer, which pauseTimer, resumeTimer and cancelTimer adjust between shows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class AdManager2 {
    /**
     * True once the user has bought ad-free. Read through isPurchaseAdFree, it makes the banner
     * and native loaders hide their containers and keeps showRewardedAd from showing.
     */
    public boolean purchaseAdFree;
    /**
     * Used by canRequestAds and copied into each handler when that handler is first built, so it
     * must be set before the first ad call; later changes do not reach handlers already built.
     */
    public Context context;
    public NativeAdManager nativeAdHandler;
    public Defaults bannerHandler;
    public InterstitialAdManager interstitialHandler;
    public RewardedVideoLoader rewardedHandler;
    /**
     * Cached by initAdRequest on first use and reused for every banner load afterward.
     */
    public AdRequest adRequest;
    /**
     * getAdvertiseList appends AdManager's list here while the size is below advertiseLimit; with
     * the default limit of 1 that happens only while the list is empty.
     */
    public ArrayList advertiseList;
    public int advertiseLimit;
    /**
     * All of these default to empty in getInstance. An empty bannerAdUnitId makes
     * loadAdaptiveBannerAd hide its frame, and interstitialAdUnitId is copied into all five
     * interstitial placements.
     */
    public String bannerAdUnitId, interstitialAdUnitId, rewardedAdUnitId, rewardedAdUnitIdAlt, nativeAdUnitId, appOpenAdUnitId;
    /**
     * Lazily created singleton; the defaults in getInstance are applied only on that first
     * creation.
     */
    public static AdManager2 instance;
    public boolean rewardedRetryPending;
    public boolean consentRequired;
    public boolean showAdsEnabled;
    public boolean testMode;
    /**
     * Passed to the global RequestConfiguration by initAdRequest, but only when non-empty.
     */
    public ArrayList testDeviceIds;

    public static AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
            instance.purchaseAdFree = false;
            instance.testDeviceIds = new ArrayList();
            instance.showAdsEnabled = true;
            instance.testMode = false;
            instance.consentRequired = true;
            instance.rewardedRetryPending = false;
            instance.interstitialAdUnitId = "";
            instance.rewardedAdUnitId = "";
            instance.appOpenAdUnitId = "";
            instance.advertiseList = new ArrayList();
            instance.advertiseLimit = 1;
            instance.nativeAdUnitId = "";
            instance.bannerAdUnitId = "";
            instance.rewardedAdUnitIdAlt = "";
        }
        return instance;
    }

    /**
     * Clears showOnRetry so that a later failed showRewardedAd no longer reports onAdFailedToShow
     * to its listener; builds the rewarded handler first if it does not exist yet.
     */
    public final void cancelRetryRewardedAdShowing() {
        AppUtils2.logInfo("yG", " cancelRetryRewardedAdShowing : ");

        getRewardedHandler().showOnRetry = false;
    }

    /**
     * Removes the timer handler's pending message 1 and drops the timer, so pauseTimer and
     * resumeTimer do nothing until showInterstitialAd calls initTimer again. Without a timer it
     * only logs.
     */
    public final void cancelTimer() {
        AppUtils2.logInfo("yG", " cancelTimer : ");

        InterstitialAdManager handler = getInterstitialHandler();
        AppUtils2.logInfo("GG", " cancelTimer : ");
        AdTimer timer = handler.adTimer;
        if (timer != null) {
            timer.handler.removeMessages(1);
            handler.adTimer = null;
        }
    }

    /**
     * False for an invalid context; otherwise the answer comes from the consent manager's consent
     * information, so ads stay blocked until consent allows requests.
     */
    public final boolean canRequestAds() {
        if (AppUtils.isValidContext(context)) {

            ConsentManager consentManager = ConsentManager.getInstance(context);
            AppUtils2.logInfo("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
            return consentManager.consentInformation.canRequestAds();
        }
        return false;
    }

    /**
     * Builds the request only once: test device IDs, when present, go into the global
     * RequestConfiguration before any request is built, and the finished request carries an empty
     * extras bundle for the AdMob adapter. Later changes to testDeviceIds do not rebuild it.
     */
    public final AdRequest initAdRequest() {
        if (adRequest == null) {
            AppUtils2.logInfo("yG", "initAdRequest: ");
            Bundle extras = new Bundle();
            AdRequest.Builder builder = new AdRequest.Builder();
            RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder();
            ArrayList testDeviceIds = this.testDeviceIds;
            if (testDeviceIds != null && testDeviceIds.size() > 0) {
                configBuilder.setTestDeviceIds(testDeviceIds);
            }
            MobileAds.setRequestConfiguration(configBuilder.build());

            // Builds a separate request only to log whether this device is a test device; that
            // request is not kept.
            AppUtils2.logInfo("yG", " -*-*-*-*-*-*-*-*-*-*-*-*-*-" + " initAdRequest isTestDevice == " + builder.build().isTestDevice(context) + " -*-*-*-*-*-*-*-*-*-*-*-*-*-" + " ");

            adRequest = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        }
        return adRequest;
    }

    /**
     * Tops the list up from AdManager only while it is shorter than advertiseLimit. With limit 1,
     * an empty list and 3 items in AdManager, the call adds all 3; the next call sees size 3, not
     * below 1, and adds none. A null list is returned as null.
     */
    public final ArrayList getAdvertiseList() {
        AppUtils2.logInfo("yG", " getAdvertise : ");

        if (advertiseList != null && advertiseList.size() < advertiseLimit) {
            AdManager.getInstance().getAdList();
            if (AdManager.getInstance().getAdList().size() > 0) {
                advertiseList.addAll(AdManager.getInstance().getAdList());
            }
        }

        return advertiseList;
    }

    /**
     * Builds the interstitial handler once; ad unit IDs changed afterward are not picked up by it.
     */
    public final InterstitialAdManager getInterstitialHandler() {
        AppUtils2.logInfo("yG", " getObAdMobInterstitialHandler : ");

        if (interstitialHandler == null) {
            interstitialHandler = new InterstitialAdManager();
            // The handler loads with this coordinator's context; every placement uses the
            // configured interstitial unit.
            interstitialHandler.context = context;
            // No placement or selected ad yet; showInterstitialAd sets both on each call.
            interstitialHandler.defaultAd = null;
            interstitialHandler.adPlacement = null;
            interstitialHandler.adInitialized = false;
            interstitialHandler.cardClickAdUnitId = interstitialAdUnitId;
            interstitialHandler.cardClickLoading = false;
            interstitialHandler.insideEditorAdUnitId = interstitialAdUnitId;
            interstitialHandler.insideEditorLoading = false;
            interstitialHandler.saveAdUnitId = interstitialAdUnitId;
            interstitialHandler.saveLoading = false;
            interstitialHandler.interstitial4AdUnitId = interstitialAdUnitId;
            interstitialHandler.interstitial4Loading = false;
            interstitialHandler.interstitial5AdUnitId = interstitialAdUnitId;
            interstitialHandler.interstitial5Loading = false;
        }

        return interstitialHandler;
    }

    /**
     * Builds the native handler once, with empty ad lists and an AdLoader.Builder bound to the
     * context and nativeAdUnitId as they are at that moment.
     */
    public final NativeAdManager getNativeAdHandler() {
        AppUtils2.logInfo("yG", " getObAdMobNativeAdHandler : ");

        if (nativeAdHandler == null) {
            nativeAdHandler = new NativeAdManager();
            nativeAdHandler.nativeAds = new ArrayList();
            nativeAdHandler.recentlyUpdated = new ArrayList();
            nativeAdHandler.adLoaderBuilder = new AdLoader.Builder(context, nativeAdUnitId);
        }

        return nativeAdHandler;
    }

    /**
     * Builds the rewarded handler once, idle and not showing on retry, with the rewardedAdUnitId
     * current at that moment.
     */
    public final RewardedVideoLoader getRewardedHandler() {
        AppUtils2.logInfo("yG", " getObAdMobRewardedHandler : ");

        if (rewardedHandler == null) {
            rewardedHandler = new RewardedVideoLoader();
            rewardedHandler.isLoading = false;
            rewardedHandler.isDisabled = false;
            rewardedHandler.showOnRetry = false;
            rewardedHandler.context = context;
            rewardedHandler.adUnitId = rewardedAdUnitId;
        }

        return rewardedHandler;
    }

    /**
     * Builds the rewarded handler if needed, then reports whether it holds a loaded ad.
     */
    public final boolean isAdLoadedRewardedAd() {
        AppUtils2.logInfo("yG", " isAdLoadedRewardedAd : ");

        return getRewardedHandler().isAdLoaded();
    }

    public final boolean isPurchaseAdFree() {
        AppUtils2.logInfo("yG", " isPurchaseAdFree : ");

        return purchaseAdFree;
    }

    /**
     * Fills frameLayout with a fresh anchored adaptive banner. A null frameLayout or an invalid
     * activity makes it return without changes; failed consent, an empty unit ID, an ad-free
     * purchase or failed inflation set frameLayout to GONE instead. popupPosition picks which
     * divider lines show around the ad.
     */
    public final void loadAdaptiveBannerAd(final FrameLayout frameLayout, final Activity activity, final PopupPosition popupPosition) {
        AppUtils2.logInfo("yG", " loadAdaptiveBannerAd : ");
        if (AppUtils.isValidContext(activity)) {

            AppUtils2.logInfo("yG", " getObAdMobBannerAdHandler : '");

            // The banner handler is built lazily and handed to the banner's AdLoadListener.
            if (bannerHandler == null) {
                bannerHandler = new Defaults();
            }

            final String adaptiveBannerAdId = bannerAdUnitId;

            AppUtils2.logInfo("uG", " loadAdaptiveBanner : ");

            if (frameLayout != null) {
                //Initial Checks
                if (AppUtils.isValidContext(activity)) {
                    // Consent is checked against the singleton's context field, not the passed
                    // activity.
                    if (getInstance().canRequestAds()) {
                        if (adaptiveBannerAdId != null && !adaptiveBannerAdId.isEmpty()) {
                            AppUtils2.logInfo("uG", " loadAdaptiveBanner : All Validation Approved..");
                            if (!getInstance().isPurchaseAdFree()) {
                                AppUtils2.logInfo("uG", " loadAdaptiveBanner : App is not Purchases!!");


                                // Clearing first replaces any earlier banner, so repeated calls do
                                // not stack ad views.
                                frameLayout.removeAllViews();

                                LayoutInflater layoutInflater = activity.getLayoutInflater();
                                if (layoutInflater != null) {
                                    View adLayout = layoutInflater.inflate(R.layout.ob_admob_ad_banner_view_fix_height, null);
                                    if (adLayout != null) {
                                        frameLayout.addView(adLayout);


                                        final AdView adViewMain = new AdView(activity);
                                        // Keeps the ad view's children from taking focus.
                                        adViewMain.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                                        adViewMain.setAdUnitId(adaptiveBannerAdId);


                                        //Initialize the variables
                                        final FrameLayout adContainer = adLayout.findViewById(R.id.adViewContainer);
                                        View dividerTop = adLayout.findViewById(R.id.dividerTop);
                                        View dividerBottom = adLayout.findViewById(R.id.dividerBottom);
                                        View layLoadingView = adLayout.findViewById(R.id.layLoadingView);


                                        // Anchored adaptive size for the current screen width in dp
                                        AppUtils2.logInfo("uG", " getAdSize : ");
                                        AdSize adSize = null;
                                        if (AppUtils.isValidContext(activity)) {
                                            WindowManager windowManager = activity.getWindowManager();
                                            if (windowManager != null) {
                                                Display display = windowManager.getDefaultDisplay();
                                                DisplayMetrics outMetrics = new DisplayMetrics();
                                                display.getMetrics(outMetrics);
                                                // The screen width is converted to dp before asking
                                                // for the size: 1080 pixels at density 2.75 give 392
                                                // dp after the int cast.
                                                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (outMetrics.widthPixels / outMetrics.density));
                                            }
                                        }
                                        //Ad Loading code
                                        final LinearLayout layLoading = (LinearLayout) layLoadingView;
                                        //set the parameters to the Frame layout
                                        adContainer.setLayoutParams(new RelativeLayout.LayoutParams(adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity)));
                                        adContainer.removeAllViews();
                                        adContainer.addView(adViewMain);

                                        // TOP shows only the top divider, BOTTOM only the bottom
                                        // one and BOTH shows both; any other value leaves the
                                        // dividers as inflated.
                                        switch (popupPosition) {
                                            case TOP:
                                                dividerTop.setVisibility(View.VISIBLE);
                                                dividerBottom.setVisibility(View.GONE);
                                                break;

                                            case BOTTOM:
                                                dividerTop.setVisibility(View.GONE);
                                                dividerBottom.setVisibility(View.VISIBLE);
                                                break;

                                            case BOTH:
                                                dividerTop.setVisibility(View.VISIBLE);
                                                dividerBottom.setVisibility(View.VISIBLE);
                                                break;

                                            default:
                                                break;
                                        }

                                        //set the Adview code
                                        layLoading.setVisibility(View.VISIBLE);
                                        adViewMain.setAdSize(adSize);
                                        adViewMain.loadAd(getInstance().initAdRequest());


                                        adViewMain.setAdListener(new AdLoadListener(bannerHandler, layLoading, adViewMain, frameLayout));


                                    } else {
                                        frameLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    frameLayout.setVisibility(View.GONE);
                                }

                            } else {
                                frameLayout.setVisibility(View.GONE);
                            }

                        } else {
                            frameLayout.setVisibility(View.GONE);
                        }
                    } else {
                        frameLayout.setVisibility(View.GONE);
                    }

                } else {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Loads a native ad into frameLayout with no parent view, passing 2 and false where
     * loadNativeAdWithParent passes codePlayOpenCount and isAlwaysShow. An invalid activity leaves
     * the layout untouched; failed consent or an ad-free purchase hides it through
     * hideNativeParentView.
     */
    public final void loadNativeAd(Activity activity, FrameLayout frameLayout) {
        AppUtils2.logInfo("yG", " loadNativeAd frameLayout : ");

        if (AppUtils.isValidContext(activity)) {
            NativeAdManager nativeAdHandler = getNativeAdHandler();
            String nativeAdId = nativeAdUnitId;

            AppUtils2.logInfo("KG", "loadNativeAd: " + nativeAdId);

            if (AppUtils.isValidContext(activity)) {
                if (getInstance().canRequestAds()) {
                    if (!getInstance().isPurchaseAdFree()) {
                        AppUtils2.logInfo("KG", "loadNativeAd: All Validation Approved --> ");

                        // The handler keeps the activity of the latest load; each call replaces
                        // it.
                        nativeAdHandler.activity = activity;
                        nativeAdHandler.refreshAd(frameLayout, null, nativeAdId, 2, false);

                    } else {
                        NativeAdManager.hideNativeParentView(null, frameLayout);
                    }
                } else {
                    //Hide Native ads Layout
                    NativeAdManager.hideNativeParentView(null, frameLayout);
                }
            } else {
                NativeAdManager.hideNativeParentView(null, frameLayout);
            }

        }

    }

    /**
     * Same checks as loadNativeAd, but the caller supplies the parent view, codePlayOpenCount and
     * isAlwaysShow, and hiding also covers the parent view.
     */
    public final void loadNativeAdWithParent(Activity activity, FrameLayout layLoadingView, ViewGroup viewGroupParent, int codePlayOpenCount, boolean isAlwaysShow) {
        AppUtils2.logInfo("yG", " loadNativeAd parentView : ");

        if (AppUtils.isValidContext(activity)) {
            NativeAdManager nativeAdHandler = getNativeAdHandler();
            String nativeAdId = nativeAdUnitId;

            AppUtils2.logInfo("KG", "loadNativeAd with Parent View : " + nativeAdId);

            if (AppUtils.isValidContext(activity)) {
                if (getInstance().canRequestAds()) {
                    if (!getInstance().isPurchaseAdFree()) {
                        AppUtils2.logInfo("KG", "loadNativeAd: All Validation Approved --> ");

                        nativeAdHandler.activity = activity;
                        nativeAdHandler.refreshAd(layLoadingView, viewGroupParent, nativeAdId, codePlayOpenCount, isAlwaysShow);

                    } else {
                        NativeAdManager.hideNativeParentView(viewGroupParent, layLoadingView);
                    }
                } else {
                    //Hide Native ads Layout
                    NativeAdManager.hideNativeParentView(viewGroupParent, layLoadingView);
                }
            } else {
                NativeAdManager.hideNativeParentView(viewGroupParent, layLoadingView);
            }

        }
    }

    /**
     * Sets the listener, replacing any earlier one, then asks the rewarded handler for a new ad;
     * consent and the ad-free flag are not checked here.
     */
    public final void loadRewardedVideoAd(final OnStickerChangeListener onStickerChangeListener) {
        AppUtils2.logInfo("yG", " loadRewardedVideoAd : ");

        RewardedVideoLoader obAdMobRewardedHandler = getRewardedHandler();

        AppUtils2.logInfo("NG", "loadRewardedVideoAd: ");
        AppUtils2.logInfo("NG", "setAdHandlerListener: ");
        obAdMobRewardedHandler.listener = onStickerChangeListener;
        obAdMobRewardedHandler.requestNewRewardedVideoAd();

    }

    /**
     * Freezes the interstitial countdown by saving the time left and removing the timer handler's
     * message 1; does nothing without a timer.
     */
    public final void pauseTimer() {
        AppUtils2.logInfo("yG", " pauseTimer : ");

        InterstitialAdManager handler = getInterstitialHandler();
        AppUtils2.logInfo("GG", " pauseTimer : ");
        AdTimer timer = handler.adTimer;
        if (timer != null) {
            long remaining = timer.pauseTimeRemaining;
            // Only pause a timer that is not already paused
            if (!(remaining > 0L)) {
                if (remaining <= 0L) {
                    // Time left is the stop time minus now: a stop time of 10,000 ms and a clock
                    // of 7,500 ms save 2,500 ms. A past stop time clamps to 0, and a stored 0
                    // still counts as not paused, so a later pause recomputes it.
                    remaining = timer.stopTimeInFuture - SystemClock.elapsedRealtime();
                    if (remaining < 0L) {
                        remaining = 0L;
                    }
                }
                timer.pauseTimeRemaining = remaining;
                timer.handler.removeMessages(1);
            }
        }
    }

    /**
     * Only makes sure the rewarded handler exists and logs; it changes no listener or flag.
     */
    public final void removeCallbacks() {
        AppUtils2.logInfo("yG", " removeCallbacks : ");

        getRewardedHandler();
        AppUtils2.logInfo("NG", "removeCallbacks: ");

    }

    /**
     * Delegates to the interstitial handler, building it first if needed.
     */
    public final void requestNewInterstitialAd(AdPlacement commonAdPlacement) {
        AppUtils2.logInfo("yG", " requestNewInterstitialAd : ");

        getInterstitialHandler().requestNewInterstitialAd(commonAdPlacement);
    }

    /**
     * Continues the countdown through the timer's resume when a timer exists.
     */
    public final void resumeTimer() {
        AppUtils2.logInfo("yG", " resumeTimer : ");

        InterstitialAdManager handler = getInterstitialHandler();
        AppUtils2.logInfo("GG", " resumeTimer : ");
        AdTimer timer = handler.adTimer;
        if (timer != null) {
            timer.resume();
        }
    }

    /**
     * Stores activity, listener, placement and the new-ad flag on the handler, then selects that
     * placement's preloaded ad. With consent and a loaded ad it shows the listener's progress
     * dialog and starts a fresh timer; otherwise it requests a new ad only when
     * isRequiredNewInterstitial is true and tells the listener notLoadedYetGoAhead so the caller
     * can continue. An invalid activity only logs, and no callback reaches the listener.
     */
    public final void showInterstitialAd(Activity activity, InterstitialAdListener listener, AdPlacement commonAdPlacement, boolean isRequiredNewInterstitial) {
        AppUtils2.logInfo("yG", " showInterstitialAd : ");

        if (AppUtils.isValidContext(activity)) {
            InterstitialAdManager handler = getInterstitialHandler();

            AppUtils2.logInfo("GG", " showInterstitialAd : ");
            handler.activity = activity;
            AppUtils2.logInfo("GG", " setInterstitialAdManagerListener : ");
            handler.adStateListener = listener;
            handler.adPlacement = commonAdPlacement;
            handler.adInitialized = isRequiredNewInterstitial;
            AppUtils2.logInfo("GG", " showInterstitialAd : isRequiredNewInterstitial:" + isRequiredNewInterstitial);
            // A placement outside these five leaves defaultAd as it was after the previous call.
            switch (commonAdPlacement) {
                case SAVE:
                    AppUtils2.logInfo("GG", " showInterstitialAd : SAVE");
                    handler.defaultAd = handler.saveAd;
                    break;
                case INSIDE_EDITOR:
                    AppUtils2.logInfo("GG", " showInterstitialAd : INSIDE_EDITOR");
                    handler.defaultAd = handler.insideEditorAd;
                    break;
                case CARD_CLICK:
                    AppUtils2.logInfo("GG", " showInterstitialAd : CARD_CLICK");
                    handler.defaultAd = handler.cardClickAd;
                    break;
                case INTERSTITIAL_4:
                    AppUtils2.logInfo("GG", " showInterstitialAd : INTERSTITIAL_4");
                    handler.defaultAd = handler.interstitial4Ad;
                    break;
                case INTERSTITIAL_5:
                    AppUtils2.logInfo("GG", " showInterstitialAd : INTERSTITIAL_5");
                    handler.defaultAd = handler.interstitial5Ad;
                    break;
                default:
                    break;
            }
            if (getInstance().canRequestAds()) {
                InterstitialAd interstitialAd = handler.defaultAd;
                if (interstitialAd != null && InterstitialAdManager.isAdLoaded(interstitialAd)) {
                    if (listener != null) {
                        AppUtils2.logInfo("GG", " showInterstitialAd : showProgressDialog");
                        listener.showProgressDialog();
                    }
                    AppUtils2.logInfo("GG", " startTimer : ");
                    handler.initTimer();
                    AdTimer timer = handler.adTimer;
                    if (timer != null) {
                        // Under the timer's lock, a countdown of 0 or less finishes at once;
                        // otherwise the full countdown goes into pauseTimeRemaining, the field
                        // pauseTimer fills, so pauseTimer leaves the timer alone while it is
                        // positive. runAtStart then decides whether the countdown resumes
                        // immediately.
                        synchronized (timer) {
                            long totalCountdown = timer.totalCountdown;
                            if (totalCountdown <= 0L) {
                                timer.onFinish();
                            } else {
                                timer.pauseTimeRemaining = totalCountdown;
                            }
                            if (timer.runAtStart) {
                                timer.resume();
                            }
                            return;
                        }
                    }
                    // If initTimer left no timer, the call ends with neither a timer start nor a
                    // notLoadedYetGoAhead callback.
                    return;
                }
            }
            AppUtils2.logInfo("GG", " showInterstitialAd : requestNewInterstitialAd CALL");
            if (handler.adInitialized) {
                AppUtils2.logInfo("GG", " showInterstitialAd : isRequiredNewInterstitial = TRUE");
                handler.requestNewInterstitialAd(commonAdPlacement);
            }
            if (listener != null) {
                AppUtils2.logInfo("GG", " showInterstitialAd : notLoadedYetGoAhead CALLBACK SEND");
                listener.notLoadedYetGoAhead();
            }
        } else {
            AppUtils2.logInfo("yG", "showInterstitialAd: Request not access  --> ");
        }

    }

    /**
     * With a non-null listener, tells it loading has begun, sets showOnRetry and requests a new
     * ad; showRewardedAd reads showOnRetry and reports onAdFailedToShow when it cannot show. A
     * null listener makes this do nothing.
     */
    public final void showRetryRewardedAd(OnStickerChangeListener onStickerChangeListener) {
        AppUtils2.logInfo("yG", " showRetryRewardedAd : ");

        RewardedVideoLoader obAdMobRewardedHandler = getRewardedHandler();

        if (onStickerChangeListener != null) {
            AppUtils2.logInfo("NG", "setAdHandlerListener: ");
            obAdMobRewardedHandler.listener = onStickerChangeListener;
            onStickerChangeListener.onRetryRewardedAdLoading();
            obAdMobRewardedHandler.showOnRetry = true;
            AppUtils2.logInfo("NG", "loadRewardedVideoAd: ");
            AppUtils2.logInfo("NG", "setAdHandlerListener: ");
            obAdMobRewardedHandler.listener = onStickerChangeListener;
            obAdMobRewardedHandler.requestNewRewardedVideoAd();
        }
    }

    /**
     * Shows the loaded rewarded ad only when not ad-free, the activity is valid, consent allows
     * requests and the handler holds a loaded ad; the listener must be non-null because its class
     * name is logged first. The show callback object is created once and reused for later shows.
     */
    public final void showRewardedAd(OnStickerChangeListener onStickerChangeListener, Activity activity) {
        AppUtils2.logInfo("yG", " showRewardedAd : ");

        if (AppUtils.isValidContext(activity)) {
            RewardedVideoLoader obAdMobRewardedHandler = getRewardedHandler();
            AppUtils2.logInfo("NG", "showRewardedAd FROM : ".concat(onStickerChangeListener.getClass().getName()));
            AppUtils2.logInfo("NG", "setAdHandlerListener: ");
            obAdMobRewardedHandler.listener = onStickerChangeListener;
            if (!getInstance().isPurchaseAdFree() && AppUtils.isValidContext(activity) && getInstance().canRequestAds() && obAdMobRewardedHandler.rewardedAd != null && obAdMobRewardedHandler.isAdLoaded()) {
                RewardedAd rewardedAd = obAdMobRewardedHandler.rewardedAd;
                if (obAdMobRewardedHandler.adSettings == null) {
                    obAdMobRewardedHandler.adSettings = new ShapeSelectListener(obAdMobRewardedHandler, 18);
                }
                rewardedAd.show(activity, obAdMobRewardedHandler.adSettings);
            } else {
                // On failure the first matching reason is logged, then a pending retry is cleared
                // and reported as onAdFailedToShow with the singleton's current rewarded unit ID.
                if (getInstance().isPurchaseAdFree()) {
                    AppUtils2.logError("NG", "ALREADY PRO USER.");
                } else if (!obAdMobRewardedHandler.isAdLoaded()) {
                    AppUtils2.logError("NG", "AD NOT LOADED YET.");
                } else if (obAdMobRewardedHandler.adSettings == null) {
                    AppUtils2.logError("NG", "adSettings GETTING NULL.");
                } else if (!getInstance().canRequestAds()) {
                    AppUtils2.logInfo("NG", "CAN'T REQUEST ADS");
                } else {
                    AppUtils2.logError("NG", "ACTIVITY GETTING NULL.");
                }
                AppUtils2.logInfo("NG", "showRewardedAd: isDirectRewardedAdShowOnRetry --> " + obAdMobRewardedHandler.showOnRetry);
                if (obAdMobRewardedHandler.showOnRetry) {
                    obAdMobRewardedHandler.showOnRetry = false;
                    onStickerChangeListener.onAdFailedToShow(null, getInstance().rewardedAdUnitId);
                }
            }
        }

    }

}
