// Stand-in for the current Google Mobile Ads API (com.google.android.gms.ads.rewarded.RewardedAdLoadCallback):
// the served 19.0.1 class has the old callbacks only.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Told whether a rewarded-ad request produced an ad. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
