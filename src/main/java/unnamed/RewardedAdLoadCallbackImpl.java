/*
 * Receives the result of a rewarded ad load and updates the shared RewardedVideoLoader. On failure
 * it clears the loading flag, retries once, tells the listener, and reports a show failure if a
 * show was pending. On success it stores the ad, creates the full-screen callback if none exists
 * and attaches it, clears both flags, and tells the listener the ad opened if a show was pending.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadCallbackImpl extends RewardedAdLoadCallback {
    public final RewardedVideoLoader loader;

    public RewardedAdLoadCallbackImpl(RewardedVideoLoader rewardedVideoLoader) {
        this.loader = rewardedVideoLoader;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppUtils2.logInfo("NG", " onAdFailedToLoad : ");
        RewardedVideoLoader rewardedVideoLoader = this.loader;
        rewardedVideoLoader.isLoading = false;
        if (loadAdError != null) {
            AppUtils2.logInfo("NG", "onRewardedVideoAdFailedToLoad : LoadAdError = " + loadAdError.toString());
        }
        // isDisabled limits retries: the first failure sets it and requests again; a second
        // failure in a row finds it set and doesn't retry. A successful load clears it.
        if (!rewardedVideoLoader.isDisabled) {
            rewardedVideoLoader.isDisabled = true;
            rewardedVideoLoader.requestNewRewardedVideoAd();
        }
        OnStickerChangeListener onStickerChangeListener = rewardedVideoLoader.listener;
        if (onStickerChangeListener != null) {
            onStickerChangeListener.onAdFailedToLoad(loadAdError);
        } else {
            AppUtils2.logInfo("NG", "onRewardedVideoAdFailedToLoad: rewardedAdListener=NULL");
        }
        // showOnRetry marks a show asked for before an ad was ready; clearing it here makes the
        // failure report happen once.
        if (rewardedVideoLoader.showOnRetry) {
            rewardedVideoLoader.showOnRetry = false;
            OnStickerChangeListener onStickerChangeListener2 = rewardedVideoLoader.listener;
            if (onStickerChangeListener2 != null) {
                onStickerChangeListener2.onAdFailedToShow(null, AdManager2.getInstance().rewardedAdUnitId);
            }
        }
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedVideoLoader rewardedVideoLoader = this.loader;
        rewardedVideoLoader.rewardedAd = rewardedAd;
        InterstitialAdCallback interstitialAdCallback = rewardedVideoLoader.adConfig;
        // Created on the first load and reused, so later ads get the same callback object.
        if (interstitialAdCallback == null) {
            rewardedVideoLoader.adConfig = new InterstitialAdCallback(rewardedVideoLoader, 5);
        }
        rewardedAd.setFullScreenContentCallback(rewardedVideoLoader.adConfig);
        rewardedVideoLoader.isLoading = false;
        rewardedVideoLoader.isDisabled = false;
        OnStickerChangeListener onStickerChangeListener = rewardedVideoLoader.listener;
        if (onStickerChangeListener != null) {
            if (rewardedVideoLoader.showOnRetry) {
                rewardedVideoLoader.showOnRetry = false;
                onStickerChangeListener.onAdOpened();
                return;
            }
            return;
        }
        AppUtils2.logInfo("NG", "onRewardedVideoAdLoaded: rewardedAdListener= NULL");
    }
}
