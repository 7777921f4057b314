// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads.rewarded.RewardItem); with the
// other stand-ins in this folder it replaces play-services-ads.
package com.google.android.gms.ads.rewarded;

/** The reward a rewarded ad grants: its type and amount. */
public interface RewardItem {
    String getType();

    int getAmount();
}
