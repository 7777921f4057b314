package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Callbacks of the rewarded video (AdManager2 / RewardedVideoLoader): the loading before a retried
 * show, the retried ad ready, load and show failures, the reward, and the ad's dismissal.
 */
public interface OnStickerChangeListener {
   /** A show was asked for while no ad was loaded: a new ad is loading (show a loading state). */
   void onRetryRewardedAdLoading();
   /** The ad loaded for a retried show is ready: show it now. */
   void onAdOpened();
   void onAdFailedToLoad(LoadAdError adError);
   /** The rewarded ad was dismissed (after onUserEarnedReward when the reward was earned). */
   void onAdLoaded();
   /** The ad could not be shown: error is null when no ad could be loaded for a retried show. */
   void onAdFailedToShow(AdError error, String code);
   void onUserEarnedReward(RewardItem reward);
}
