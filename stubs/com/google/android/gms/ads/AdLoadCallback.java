// Stand-in for the current Google Mobile Ads API (com.google.android.gms.ads.AdLoadCallback); the
// served play-services-ads 19.0.1 lacks it.
package com.google.android.gms.ads;

/** Told whether a full-screen ad request produced an ad. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * Hands the ad a test supplied to the callback, or reports "no fill" when there is none; either
     * way on the main thread, after the request returns, as a real request would.
     */
    public static <T> void deliver(T testAd, AdLoadCallback<T> callback) {
        // The real AdLoadCallback has no such method.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (testAd != null) {
                callback.onAdLoaded(testAd);
            } else {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
