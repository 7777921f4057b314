// Stand-in for the current Google Mobile Ads API (com.google.android.gms.ads.interstitial.InterstitialAd);
// the served play-services-ads 19.0.1 lacks it. Nothing is fetched: load ends in "no fill" unless
// a test put an ad in testAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** A full-screen ad shown between screens. */
public abstract class InterstitialAd {
    /** Set by a test to have the next requests load this ad. */
    public static InterstitialAd testAd;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Context, unit id and request are ignored, unlike in the real load.
        AdLoadCallback.deliver(testAd, loadCallback);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
