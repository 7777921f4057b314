/*
 * Requests one rewarded video ad at a time through the Google Mobile Ads SDK. It counts an ad as
 * loaded when rewardedAd is non-null. A load starts only for users who have not bought ad-free,
 * when AdManager2 allows ads, the context is valid, no ad is held, no load is running and adUnitId
 * is non-empty. When a request is refused, a pending showOnRetry is answered with a single failure
 * callback to the listener.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedVideoLoader {
    public static final int DEFAULT_VALUE = 0;
    public ShapeSelectListener adSettings;
    public Context context;
    public InterstitialAdCallback adConfig;
    public String adUnitId;
    public RewardedAd rewardedAd;
    public RewardedAdLoadCallbackImpl loadCallback;
    /**
     * When set, a refused request reports a show failure to the listener once and then clears the
     * flag.
     */
    public boolean showOnRetry;

    /**
     * isLoading is set just before RewardedAd.load. While it is true, later requests are refused,
     * so at most one load runs at a time.
     */
    public boolean isLoading, isDisabled;

    public OnStickerChangeListener listener;

    public final boolean isAdLoaded() {
        Logger3.info("NG", "isAdLoaded: ");
        if (rewardedAd != null) {
            Logger3.info("NG", "isAdLoaded: isLoadedRewarded: TRUE");
            return true;
        }
        Logger3.info("NG", "isAdLoaded: isLoadedRewarded: FALSE");
        return false;
    }

    public final void requestNewRewardedVideoAd() {
        Logger3.info("NG", "requestNewRewardedVideoAd: ");
        Logger3.info("NG", "Has purchased pro ? " + AdManager2.getInstance().isPurchaseAdFree());
        Logger3.info("NG", "Is loading process ?: " + isLoading);

        if (!AdManager2.getInstance().isPurchaseAdFree() && AdManager2.getInstance().canRequestAds() && AppUtils.isContextValid(this.context) && !isAdLoaded() && !isLoading && this.adUnitId != null && !adUnitId.isEmpty()) {
            Logger3.info("NG", "requestNewRewardedVideoAd: Load Add request accept.... ");

            Logger3.info("NG", "requestNewRewardedVideoAd: Load Add request with new Object created....of Rewarded Video..");
            isLoading = true;
            Context context = this.context;
            String adUnitId = this.adUnitId;
            AdRequest adRequest = AdManager2.getInstance().initAdRequest();
            // One load callback is created lazily and reused for every later request.
            if (loadCallback == null) {
                loadCallback = new RewardedAdLoadCallbackImpl(this);
            }
            RewardedAd.load(context, adUnitId, adRequest, loadCallback);
            return;
        } else {
            // Only the first matching reason is logged, in the order pro user, ads not allowed, ad
            // already loaded, invalid context, missing unit id.
            if (AdManager2.getInstance().isPurchaseAdFree()) {
                Logger3.warn("NG", "ALREADY PRO USER");
            } else if (!AdManager2.getInstance().canRequestAds()) {
                Logger3.info("NG", "CAN'T REQUEST ADS");
            } else if (isAdLoaded()) {
                Logger3.warn("NG", "ALREADY AD LOADED");
            } else if (!AppUtils.isContextValid(this.context)) {
                Logger3.warn("NG", "CONTEXT GETTING NULL.");
            } else if ((this.adUnitId == null) || (adUnitId.isEmpty())) {
                Logger3.warn("NG", "REWARDED VIDEO STRING GETTING NULL OR EMPTY.");
            } else if (loadCallback == null) {
                Logger3.warn("NG", "rewardedAdLoadCallback GETTING NULL.");
            } else {
                Logger3.warn("NG", "AdRequest GETTING NULL.");
            }
        }
        Logger3.info("NG", "requestNewRewardedVideoAd: isDirectRewardedAdShowOnRetry --> " + showOnRetry);
        // Reached only on the refused path, because a started load returns above. Example: a pro
        // user with showOnRetry set triggers onAdFailedToShow(null, rewardedAdUnitId) once, and a
        // second call sends nothing because the flag was cleared.
        if (showOnRetry) {
            showOnRetry = false;
            OnStickerChangeListener listener = this.listener;
            if (listener != null) {
                listener.onAdFailedToShow(null, AdManager2.getInstance().rewardedAdUnitId);
            }
        }
    }
}
