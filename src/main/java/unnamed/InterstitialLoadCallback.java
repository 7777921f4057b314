/*
 * Load callback for one interstitial slot of an InterstitialAdManager, with type choosing the
 * slot. On failure it clears that slot's loading flag and ad, also clears the manager's defaultAd,
 * and forwards the error to adStateListener when one is set. On success it stores the ad in the
 * slot, clears the loading flag, and attaches a full-screen callback kept on the manager, creating
 * that callback on first use. Every branch writes fields of the shared manager, so the manager's
 * state reflects the most recent result for each slot.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
         /**
          * Slot selector: 0 card click, 1 interstitial 5, 2 interstitial 4, 3 save, and any other
          * value the inside-editor slot.
          */
         public final int type;
         public final InterstitialAdManager adManager;

         public InterstitialLoadCallback(InterstitialAdManager adManager, int type) {
             super();
             this.type = type;
             this.adManager = adManager;
         }

         @Override
         public final void onAdFailedToLoad(LoadAdError loadAdError) {
             // Failure path; all five branches share one shape and differ only in the slot fields
             // they reset.
             switch (type) {
                 case 0:
                     AppUtils2.logInfo("GG", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_card_click");
                     AppUtils2.logInfo("GG", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_card_click \n loadAdError : " + loadAdError.toString());
                     adManager.cardClickLoading = false;
                     adManager.cardClickAd = null;
                     // defaultAd is cleared on a failure in any slot, not only in the slot that
                     // failed.
                     adManager.defaultAd = null;
                     // The state listener is optional, so a failure with no listener only updates
                     // the manager's fields.
                     if (adManager.adStateListener != null) {
                         adManager.adStateListener.onAdFailedToLoad(loadAdError);
                     }
                     return;

                 case 1:
                     AppUtils2.logInfo("GG", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_5 \n loadAdError : " + loadAdError.toString());
                     adManager.interstitial5Loading = false;
                     adManager.interstitial5Ad = null;
                     adManager.defaultAd = null;
                     if (adManager.adStateListener != null) {
                         adManager.adStateListener.onAdFailedToLoad(loadAdError);
                     }
                     return;

                 case 2:
                     AppUtils2.logInfo("GG", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_4 \n loadAdError : " + loadAdError.toString());
                     adManager.interstitial4Loading = false;
                     adManager.interstitial4Ad = null;
                     adManager.defaultAd = null;
                     if (adManager.adStateListener != null) {
                         adManager.adStateListener.onAdFailedToLoad(loadAdError);
                     }
                     return;

                 case 3:
                     AppUtils2.logInfo("GG", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_save \n loadAdError : " + loadAdError.toString());
                     adManager.saveLoading = false;
                     adManager.saveAd = null;
                     adManager.defaultAd = null;
                     if (adManager.adStateListener != null) {
                         adManager.adStateListener.onAdFailedToLoad(loadAdError);
                     }
                     return;

                 default:
                     // Covers every type other than 0 to 3, so out-of-range values are treated as
                     // the inside-editor slot.
                     AppUtils2.logInfo("GG", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_inside_editor \n loadAdError : " + loadAdError.toString());
                     adManager.insideEditorLoading = false;
                     adManager.insideEditorAd = null;
                     adManager.defaultAd = null;
                     if (adManager.adStateListener != null) {
                         adManager.adStateListener.onAdFailedToLoad(loadAdError);
                     }
             }
         }

         @Override
         public final void onAdLoaded(InterstitialAd interstitialAd) {
             // Success path: each slot gets the full-screen callback of a different type, namely 0
             // gets 4, 1 gets 0, 2 gets 1, 3 gets 2, and the default slot gets 3.
             switch (type) {
                 case 0:
                     AppUtils2.logInfo("GG", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_card_click");
                     adManager.cardClickLoading = false;
                     adManager.cardClickAd = interstitialAd;
                     // Created once and cached on the manager, so later ads given this callback
                     // share the same instance.
                     if (adManager.insideEditorListener == null) {
                         adManager.insideEditorListener = new InterstitialAdCallback(adManager, 4);
                     }
                     interstitialAd.setFullScreenContentCallback(adManager.insideEditorListener);
                     return;

                 case 1:
                     AppUtils2.logInfo("GG", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_5");
                     adManager.interstitial5Loading = false;
                     adManager.interstitial5Ad = interstitialAd;
                     if (adManager.cardClickListener == null) {
                         adManager.cardClickListener = new InterstitialAdCallback(adManager, 0);
                     }
                     interstitialAd.setFullScreenContentCallback(adManager.cardClickListener);
                     return;

                 case 2:
                     AppUtils2.logInfo("GG", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_4");
                     adManager.interstitial4Loading = false;
                     adManager.interstitial4Ad = interstitialAd;
                     if (adManager.interstitial5Listener == null) {
                         adManager.interstitial5Listener = new InterstitialAdCallback(adManager, 1);
                     }
                     interstitialAd.setFullScreenContentCallback(adManager.interstitial5Listener);
                     return;

                 case 3:
                     AppUtils2.logInfo("GG", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_save");
                     adManager.saveLoading = false;
                     adManager.saveAd = interstitialAd;
                     if (adManager.interstitial4Listener == null) {
                         adManager.interstitial4Listener = new InterstitialAdCallback(adManager, 2);
                     }
                     interstitialAd.setFullScreenContentCallback(adManager.interstitial4Listener);
                     return;

                 default:
                     AppUtils2.logInfo("GG", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_inside_editor");
                     adManager.insideEditorLoading = false;
                     adManager.insideEditorAd = interstitialAd;
                     if (adManager.saveListener == null) {
                         adManager.saveListener = new InterstitialAdCallback(adManager, 3);
                     }
                     interstitialAd.setFullScreenContentCallback(adManager.saveListener);
             }
         }
     }
