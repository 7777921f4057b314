// Stand-in for the current Google Mobile Ads API (com.google.android.gms.ads.FullScreenContentCallback);
// the served play-services-ads 19.0.1 lacks it.
package com.google.android.gms.ads;

/** Told what happens to a full-screen ad once it is shown. */
public abstract class FullScreenContentCallback {
    /**
     * The real class's showed, impression and click callbacks are absent here.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
