// Stand-in for the current Google Mobile Ads API (com.google.android.gms.ads.AdListener): the served
// 19.0.1 class reports failures as an int only; this one has the LoadAdError form the app overrides.
package com.google.android.gms.ads;

/** Told about the life of a banner or native ad request. */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
