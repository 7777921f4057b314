// Stand-in for the current Google Mobile Ads API (com.google.android.gms.ads.interstitial.
// InterstitialAdLoadCallback); the served play-services-ads 19.0.1 lacks it.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Told whether an interstitial request produced an ad. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
