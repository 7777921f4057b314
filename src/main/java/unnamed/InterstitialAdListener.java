/*
 * Callbacks for an interstitial ad's loading, failure and closing, and for the progress dialog
 * shown meanwhile.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;

public interface InterstitialAdListener {
    void notLoadedYetGoAhead();

    void onAdClosed();

    void onAdFailedToLoad(LoadAdError loadAdError);

    void hideProgressDialog();

    void showProgressDialog();
}
