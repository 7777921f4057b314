// Stand-in for the current Google Mobile Ads API (com.google.android.gms.ads.OnUserEarnedRewardListener);
// the served play-services-ads 19.0.1 lacks it.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Told when the user has watched enough of a rewarded ad to earn its reward. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
