// Stand-in for the current Google Mobile Ads API (com.google.android.gms.ads.LoadAdError); the
// served play-services-ads 19.0.1 lacks it.
package com.google.android.gms.ads;

/** Why an ad request failed. */
public class LoadAdError extends AdError {
    /** The error every stand-in ad request ends with: nothing to show (no fill). */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
