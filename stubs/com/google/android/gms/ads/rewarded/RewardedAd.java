// Stand-in for the current Google Mobile Ads API (com.google.android.gms.ads.rewarded.RewardedAd): the
// served 19.0.1 class is the old instance-loading API. Nothing is fetched: load ends in "no fill"
// unless a test put an ad in testAd.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A full-screen ad that grants a reward when watched. */
public abstract class RewardedAd {
    /** Set by a test to have the next requests load this ad. */
    public static RewardedAd testAd;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        // Context, unit id and request are ignored, unlike in the real load.
        AdLoadCallback.deliver(testAd, loadCallback);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
