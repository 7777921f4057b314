/*
 * Routes full-screen ad events back to the object that loaded the ad, using callbackType to pick
 * both the class of the target and the slot to reset. Types 0 to 4 expect an InterstitialAdManager
 * and map to the INTERSTITIAL_5, INTERSTITIAL_4, SAVE, INSIDE_EDITOR and CARD_CLICK placements.
 * Any other type expects a RewardedVideoLoader. On dismissal the shown ad is freed, and an
 * interstitial placement is re-requested only when the manager's adInitialized flag is set. A
 * target of the wrong class for its type throws ClassCastException at the first callback.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    /**
     * Selects the branch in both callbacks and must agree with the class of target.
     */
    public final int callbackType;
    /**
     * Held as Object and cast again in each callback.
     */
    public final Object target;

    public InterstitialAdCallback(Object obj, int i) {
        super();
        this.callbackType = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Object obj = this.target;
        switch (this.callbackType) {
            case 0:
                AppUtils2.logInfo("GG", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_5");
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) obj;
                // An interstitial ad can be shown only once, so both the placement's own ad and
                // the shared defaultAd are dropped.
                interstitialAdManager.interstitial5Ad = null;
                interstitialAdManager.defaultAd = null;
                // The flag is cleared before the request, so one dismissal starts at most one new
                // request; when the flag is false, no reload happens here.
                if (interstitialAdManager.adInitialized) {
                    interstitialAdManager.adInitialized = false;
                    interstitialAdManager.requestNewInterstitialAd(AdPlacement.INTERSTITIAL_5);
                }
                AppUtils2.logInfo("GG", "onAdDismissedFullScreenContent : mInterstitialAd Closed");
                // The listener hears onAdClosed only after any reload request has been issued; if
                // no listener is set, nothing is called.
                InterstitialAdListener listener = interstitialAdManager.adStateListener;
                if (listener != null) {
                    listener.onAdClosed();
                    return;
                }
                return;
            // Same steps as type 0, for the INTERSTITIAL_4 slot.
            case 1:
                AppUtils2.logInfo("GG", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_4");
                InterstitialAdManager interstitialAdManager2 = (InterstitialAdManager) obj;
                interstitialAdManager2.interstitial4Ad = null;
                interstitialAdManager2.defaultAd = null;
                if (interstitialAdManager2.adInitialized) {
                    interstitialAdManager2.adInitialized = false;
                    interstitialAdManager2.requestNewInterstitialAd(AdPlacement.INTERSTITIAL_4);
                }
                AppUtils2.logInfo("GG", "mInterstitialAd Closed");
                InterstitialAdListener listener2 = interstitialAdManager2.adStateListener;
                if (listener2 != null) {
                    listener2.onAdClosed();
                    return;
                }
                return;
            // Same steps, for the save slot.
            case 2:
                AppUtils2.logInfo("GG", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_save");
                InterstitialAdManager interstitialAdManager3 = (InterstitialAdManager) obj;
                interstitialAdManager3.saveAd = null;
                interstitialAdManager3.defaultAd = null;
                if (interstitialAdManager3.adInitialized) {
                    interstitialAdManager3.adInitialized = false;
                    interstitialAdManager3.requestNewInterstitialAd(AdPlacement.SAVE);
                }
                AppUtils2.logInfo("GG", "mInterstitialAd Closed");
                InterstitialAdListener listener3 = interstitialAdManager3.adStateListener;
                if (listener3 != null) {
                    listener3.onAdClosed();
                    return;
                }
                return;
            // Same steps, for the inside-editor slot.
            case 3:
                AppUtils2.logInfo("GG", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_inside_editor");
                InterstitialAdManager interstitialAdManager4 = (InterstitialAdManager) obj;
                interstitialAdManager4.insideEditorAd = null;
                interstitialAdManager4.defaultAd = null;
                if (interstitialAdManager4.adInitialized) {
                    interstitialAdManager4.adInitialized = false;
                    interstitialAdManager4.requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
                }
                AppUtils2.logInfo("GG", "mInterstitialAd Closed");
                InterstitialAdListener listener4 = interstitialAdManager4.adStateListener;
                if (listener4 != null) {
                    listener4.onAdClosed();
                    return;
                }
                return;
            case 4:
                AppUtils2.logInfo("GG", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_card_click");
                InterstitialAdManager interstitialAdManager5 = (InterstitialAdManager) obj;
                interstitialAdManager5.cardClickAd = null;
                interstitialAdManager5.defaultAd = null;
                // The card-click branch also logs the flag's value before testing it.
                AppUtils2.logInfo("GG", " onAdDismissedFullScreenContent : isRequiredNewInterstitial:" + interstitialAdManager5.adInitialized);
                if (interstitialAdManager5.adInitialized) {
                    interstitialAdManager5.adInitialized = false;
                    interstitialAdManager5.requestNewInterstitialAd(AdPlacement.CARD_CLICK);
                }
                AppUtils2.logInfo("GG", "mInterstitialAd Closed");
                InterstitialAdListener listener5 = interstitialAdManager5.adStateListener;
                if (listener5 != null) {
                    listener5.onAdClosed();
                    return;
                }
                return;
            default:
                AppUtils2.logInfo("NG", "onAdDismissedFullScreenContent: ");
                // In the rewarded branch, the dismissal is passed on through the listener's
                // onAdLoaded, or a log line records that no listener is set.
                RewardedVideoLoader rewardedVideoLoader = (RewardedVideoLoader) obj;
                OnStickerChangeListener rewardedListener = rewardedVideoLoader.listener;
                if (rewardedListener != null) {
                    rewardedListener.onAdLoaded();
                } else {
                    AppUtils2.logInfo("NG", "fullScreenContentCallback GETTING NULL.");
                }
                // The used rewarded ad is dropped and a new one is requested on every dismissal,
                // with no flag check, unlike the interstitial types.
                if (rewardedVideoLoader.rewardedAd != null) {
                    rewardedVideoLoader.rewardedAd = null;
                }
                rewardedVideoLoader.requestNewRewardedVideoAd();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Object obj = this.target;
        // A failed show leaves every ad reference and flag untouched; interstitial types only call
        // notLoadedYetGoAhead when a listener exists.
        switch (this.callbackType) {
            case 0:
                AppUtils2.logInfo("GG", " onAdFailedToShowFullScreenContent getInstance_Of_FullScreenContentCallback_5: ");
                InterstitialAdListener listener = ((InterstitialAdManager) obj).adStateListener;
                if (listener != null) {
                    listener.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 1:
                AppUtils2.logInfo("GG", " onAdFailedToShowFullScreenContent :getInstance_Of_FullScreenContentCallback_4 ");
                InterstitialAdListener listener2 = ((InterstitialAdManager) obj).adStateListener;
                if (listener2 != null) {
                    listener2.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 2:
                AppUtils2.logInfo("GG", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_save");
                InterstitialAdListener listener3 = ((InterstitialAdManager) obj).adStateListener;
                if (listener3 != null) {
                    listener3.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 3:
                AppUtils2.logInfo("GG", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_inside_editor");
                InterstitialAdListener listener4 = ((InterstitialAdManager) obj).adStateListener;
                if (listener4 != null) {
                    listener4.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 4:
                AppUtils2.logInfo("GG", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_card_click");
                InterstitialAdListener listener5 = ((InterstitialAdManager) obj).adStateListener;
                if (listener5 != null) {
                    listener5.notLoadedYetGoAhead();
                    return;
                }
                return;
            default:
                AppUtils2.logInfo("NG", " onAdFailedToShowFullScreenContent : ");
                // The rewarded listener is told only when an error object is present, and it
                // receives that error together with AdManager2's appOpenAdUnitId.
                if (adError != null) {
                    OnStickerChangeListener rewardedListener = ((RewardedVideoLoader) obj).listener;
                    if (rewardedListener != null) {
                        rewardedListener.onAdFailedToShow(adError, AdManager2.getInstance().appOpenAdUnitId);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
