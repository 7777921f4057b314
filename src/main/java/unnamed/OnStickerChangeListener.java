package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Callbacks for ad events, from loading and showing through reward, errors and closing.
 */
public interface OnStickerChangeListener {
   void onAdOpened();
   void onAdFailedToLoad(LoadAdError adError);
   void onAdLoaded();
   void onAdError(String error);
   void onAdFailedToShow(AdError error, String code);
   void onUserEarnedReward(RewardItem reward);
   void onAdClosed();
}
