/*
 * Listener methods an in-house ad calls as it loads, shows, fails, rewards or is dismissed.
 */
package unnamed;

public interface InHouseAdsCallback {

    void onAdReady();

    void onAdLoadFailed(String message);

    void onAdImpression(String message);

    void onAdDismissed();

    void onAdError(String message);

    void onAdRewarded();

    void openInHouseAdsLibraryCallback();
}
