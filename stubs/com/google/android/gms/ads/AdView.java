// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads.AdView); with the other
// stand-ins in this folder it replaces play-services-ads. Nothing is fetched: a request ends in
// "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner ad view. */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is dropped, though the real AdView keeps it and throws if it is set twice.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports the outcome on the main thread after the call returns, as a real request would. */
    public void loadAd(AdRequest adRequest) {
        // Skips the real AdView's check that size and unit id are set.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
