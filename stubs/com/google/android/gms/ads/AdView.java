// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads.AdView); with the other
// stand-ins in this folder it replaces play-services-ads. Nothing is fetched: a request ends in
// "no fill" unless a test set testFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner ad view. */
public class AdView extends FrameLayout {
    /** Set by a test to have banner requests succeed (the view stays empty). */
    public static boolean testFill;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports the outcome on the main thread after the call returns, as a real request would. */
    public void loadAd(AdRequest adRequest) {
        boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
