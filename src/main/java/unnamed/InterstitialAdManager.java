/*
 * Keeps one interstitial slot per ad placement, each with its own ad unit ID, loaded ad, loading
 * flag and reusable load callback. requestNewInterstitialAd starts a load for one placement, and
 * only when four things hold. The user has not bought ad-free, ads may be requested, no ad is held
 * for that placement and no load for it is already running. Load callbacks are created on first
 * use and kept, each built with a distinct code per placement. initTimer swaps in a fresh AdTimer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdManager {
    public static final int DEFAULT_POSITION = 0;
    /**
     * A slot counts as loaded whenever its reference is non-null, since isAdLoaded checks nothing
     * else.
     */
    public InterstitialAd defaultAd, interstitial4Ad, interstitial5Ad, cardClickAd, saveAd, insideEditorAd;
    public Context context;
    public Activity activity;
    public AdTimer adTimer;
    public InterstitialAdListener adStateListener;
    public String interstitial4AdUnitId;
    public String interstitial5AdUnitId;
    public AdPlacement adPlacement;
    public boolean adInitialized = false;
    /**
     * Set to true just before a load starts. While true, later requests for the same placement are
     * skipped, so each placement has at most one load started from here at a time.
     */
    public boolean interstitial4Loading = false;
    public boolean interstitial5Loading = false;
    public boolean cardClickLoading = false;
    public boolean saveLoading = false;
    public boolean insideEditorLoading = false;

    public String cardClickAdUnitId;
    public String saveAdUnitId;
    public String insideEditorAdUnitId;
    public InterstitialAdCallback interstitial4Listener;
    public InterstitialAdCallback interstitial5Listener;
    /**
     * Created lazily by requestNewInterstitialAd and reused on later loads. Codes passed: 0 card
     * click, 1 interstitial 5, 2 interstitial 4, 3 save, 4 inside editor.
     */
    public InterstitialLoadCallback interstitial4LoadCallback;
    public InterstitialLoadCallback interstitial5LoadCallback;
    public InterstitialLoadCallback cardClickLoadCallback;
    public InterstitialLoadCallback saveLoadCallback;
    public InterstitialLoadCallback insideEditorLoadCallback;
    public InterstitialAdCallback cardClickListener;
    public InterstitialAdCallback saveListener;
    public InterstitialAdCallback insideEditorListener;

    /**
     * Only tests the reference for null and logs the outcome; it does not query the ad object
     * itself.
     */
    public static boolean isAdLoaded(InterstitialAd ad) {
        AppUtils2.logInfo("GG", "isAdLoaded: ");
        boolean isLoadedInterstitialAd = ad != null;
        if (isLoadedInterstitialAd) {
            AppUtils2.logInfo("GG", "isAdLoaded: isLoadedInterstitialAd: TRUE");
        } else {
            AppUtils2.logInfo("GG", "isAdLoaded: isLoadedInterstitialAd: FALSE");
        }
        return isLoadedInterstitialAd;
    }

    public final void initTimer() {
        AppUtils2.logInfo("GG", " initTimer : ");
        // Queued messages with what 1 are removed from the old timer's handler before it is
        // dropped, so the discarded timer cannot deliver them after the new one exists.
        if (adTimer != null) {
            adTimer.handler.removeMessages(1);
            adTimer = null;
        }
        adTimer = new AdTimer(this);
    }

    public final void requestNewInterstitialAd(AdPlacement adPlacement) {
        AppUtils2.logInfo("GG", " requestNewInterstitialAd : ");
        AppUtils2.logError("GG", "Has purchased pro? " + AdManager2.getInstance().isPurchaseAdFree());
        // An ad-free purchase, or a false from canRequestAds, skips every placement.
        if (!AdManager2.getInstance().isPurchaseAdFree() && AdManager2.getInstance().canRequestAds()) {
            switch (adPlacement) {
                case CARD_CLICK:
                    AppUtils2.logInfo("GG", "[--initInterstitialAdd--]:  CARD_CLICK ");
                    if (!isAdLoaded(cardClickAd) && !cardClickLoading) {
                        cardClickLoading = true;
                        // The ternary stores the callback on first use, so every card-click load
                        // shares one instance.
                        InterstitialAd.load(context, cardClickAdUnitId,
                                AdManager2.getInstance().initAdRequest(),
                                cardClickLoadCallback == null ? cardClickLoadCallback = new InterstitialLoadCallback(this, 0) : cardClickLoadCallback);
                    }
                    break;
                case INSIDE_EDITOR:
                    AppUtils2.logInfo("GG", "[--initInterstitialAdd--]:  INSIDE_EDITOR ");
                    if (!isAdLoaded(insideEditorAd) && !insideEditorLoading) {
                        insideEditorLoading = true;
                        InterstitialAd.load(context, insideEditorAdUnitId,
                                AdManager2.getInstance().initAdRequest(),
                                insideEditorLoadCallback == null ? insideEditorLoadCallback = new InterstitialLoadCallback(this, 4) : insideEditorLoadCallback);
                    }
                    break;
                case SAVE:
                    AppUtils2.logInfo("GG", "[--initInterstitialAdd--]: SAVE ");
                    if (!isAdLoaded(saveAd) && !saveLoading) {
                        saveLoading = true;
                        InterstitialAd.load(context, saveAdUnitId,
                                AdManager2.getInstance().initAdRequest(),
                                saveLoadCallback == null ? saveLoadCallback = new InterstitialLoadCallback(this, 3) : saveLoadCallback);
                    }
                    break;
                case INTERSTITIAL_4:
                    AppUtils2.logInfo("GG", "[--initInterstitialAdd--]:  INTERSTITIAL_4 ");
                    if (!isAdLoaded(interstitial4Ad) && !interstitial4Loading) {
                        interstitial4Loading = true;
                        InterstitialAd.load(context, interstitial4AdUnitId,
                                AdManager2.getInstance().initAdRequest(),
                                interstitial4LoadCallback == null ? interstitial4LoadCallback = new InterstitialLoadCallback(this, 2) : interstitial4LoadCallback);
                    }
                    break;
                case INTERSTITIAL_5:
                    AppUtils2.logInfo("GG", "[--initInterstitialAdd--]:  INTERSTITIAL_5 ");
                    if (!isAdLoaded(interstitial5Ad) && !interstitial5Loading) {
                        interstitial5Loading = true;
                        InterstitialAd.load(context, interstitial5AdUnitId,
                                AdManager2.getInstance().initAdRequest(),
                                interstitial5LoadCallback == null ? interstitial5LoadCallback = new InterstitialLoadCallback(this, 1) : interstitial5LoadCallback);
                    }
                    break;
                // Placements without a case here start no load.
                default:
                    break;
            }
        }
    }


}
