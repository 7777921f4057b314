/*
 * Receives each loaded AdMob native ad and merges it into the native ad manager's shared ad list,
 * alongside a list of indexes that were recently filled. The first ad into an empty list is stored
 * and, because the constructor always sets isOnlyRequestNativeAd to false, displayed at once in
 * the given frame. Later ads first trigger pruning when the list holds more than ten entries. Each
 * then either replaces an identical older ad in place or is appended, and in both cases its index
 * is recorded as recently updated. Replaced or pruned ads are destroyed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public final class UnifiedNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager nativeAdManager;
    public final boolean isOnlyRequestNativeAd;
    public final FrameLayout frameLayout;
    public final View view;
    public final int layoutType;
    public final boolean displayOption;

    public UnifiedNativeAdListener(NativeAdManager nativeAdManager, FrameLayout frameLayout, ViewGroup view, int layoutType) {
        this.nativeAdManager = nativeAdManager;
        this.isOnlyRequestNativeAd = false;
        this.frameLayout = frameLayout;
        this.view = view;
        this.layoutType = layoutType;
        this.displayOption = false;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd admobNativeAd) {
        AppUtils2.logError("KG", "UnifiedNativeAdView onNativeAdLoaded()");
        // A null ad changes nothing.
        if (admobNativeAd != null) {
            NativeAdManager nativeAdManager = this.nativeAdManager;
            // An empty list goes to the first-ad path at the end, which stores and displays the
            // ad. Otherwise the ad is merged here without being displayed.
            if (!(nativeAdManager.nativeAds == null || nativeAdManager.nativeAds.isEmpty())) {
                boolean found = false;
                // Pruning keeps only ads whose index is in recentlyUpdated and destroys the rest.
                // With 12 ads and recentlyUpdated [3, 7], ads 3 and 7 survive as indexes 0 and 1,
                // recentlyUpdated becomes [0, 1], and the other ten are destroyed.
                if (nativeAdManager.recentlyUpdated != null && nativeAdManager.nativeAds != null && nativeAdManager.nativeAds.size() > 10) {
                    AppUtils2.logInfo("KG", " onUnifiedNativeAdLoaded : listUnifiedNativeAds.size() exceed NATIVE_MAX_LIMITS");
                    ArrayList<NativeAd> keptAds = new ArrayList<>();
                    ArrayList<Integer> keptIndexes = new ArrayList<>();
                    for (int i = 0; i < nativeAdManager.nativeAds.size(); i++) {
                        // An empty index list means every ad here is destroyed, which leaves the
                        // list empty before the new ad is appended at index 0.
                        if (nativeAdManager.recentlyUpdated.isEmpty() || !nativeAdManager.recentlyUpdated.contains(i)) {
                            if (nativeAdManager.nativeAds.get(i) != null) {
                                NativeAd oldAd = nativeAdManager.nativeAds.get(i);
                                AppUtils2.logInfo("KG", " destroyNativeAds : ");
                                if (oldAd != null) {
                                    oldAd.destroy();
                                    AppUtils2.logError("KG", "UnifiedNativeAd: Single Ad Destroy Successfully.");
                                }
                                AppUtils2.logError("KG", "UnifiedNativeAd: Native Ad Destroy Successfully >  Index: " + i);
                            }
                        } else {
                            AppUtils2.logInfo("KG", " onUnifiedNativeAdLoaded : added ListUnifiedNativeAds &  RecentlyUpdated list into TEMP List");
                            keptAds.add(nativeAdManager.nativeAds.get(i));
                            // Kept indexes are renumbered to their position in the kept list, so
                            // they stay valid after the list is rebuilt.
                            keptIndexes.add(Integer.valueOf(keptAds.size() - 1));
                        }
                    }
                    // Both lists are cleared and refilled in place, so other holders of these list
                    // objects see the pruned contents.
                    nativeAdManager.nativeAds.clear();
                    nativeAdManager.recentlyUpdated.clear();
                    AppUtils2.logInfo("KG", " onUnifiedNativeAdLoaded : addALL list from TEMP to Original");
                    nativeAdManager.nativeAds.addAll(keptAds);
                    nativeAdManager.recentlyUpdated.addAll(keptIndexes);
                    AppUtils2.logInfo("KG", " onUnifiedNativeAdLoaded : Remaining listUnifiedNativeAds : " + nativeAdManager.nativeAds.size());
                    AppUtils2.logInfo("KG", " onUnifiedNativeAdLoaded : Remaining recentlyUpdated : " + nativeAdManager.recentlyUpdated.size());
                }
                AppUtils2.logInfo("KG", " Add in to array");
                for (int i2 = 0; i2 < nativeAdManager.nativeAds.size(); i2++) {
                    // A stored ad counts as a candidate only when headline, body and call to
                    // action are non-null on both sides and equal. A null in any of these skips
                    // that entry.
                    if (nativeAdManager.nativeAds.get(i2) != null && nativeAdManager.nativeAds.get(i2).getHeadline() != null && nativeAdManager.nativeAds.get(i2).getBody() != null && nativeAdManager.nativeAds.get(i2).getCallToAction() != null && admobNativeAd.getHeadline() != null && admobNativeAd.getBody() != null && admobNativeAd.getCallToAction() != null) {
                        AppUtils2.logInfo("KG", " onUnifiedNativeAdLoaded : Information not getting NULL");
                        if (nativeAdManager.nativeAds.get(i2).getHeadline().equals(admobNativeAd.getHeadline())
                                && nativeAdManager.nativeAds.get(i2).getBody().equals(admobNativeAd.getBody())
                                && nativeAdManager.nativeAds.get(i2).getCallToAction().equals(admobNativeAd.getCallToAction())) {
                            NativeAd storedAd = nativeAdManager.nativeAds.get(i2);
                            AppUtils2.logInfo("KG", " isStarRatingSame : ");
                            // Star rating, price, advertiser and store must each be null on both
                            // ads or equal.
                            if ((storedAd.getStarRating() == null && admobNativeAd.getStarRating() == null)
                                    || (storedAd.getStarRating() != null && admobNativeAd.getStarRating() != null
                                    && storedAd.getStarRating().equals(admobNativeAd.getStarRating()))) {
                                AppUtils2.logInfo("KG", " isPriceSame : ");
                                if ((storedAd.getPrice() == null && admobNativeAd.getPrice() == null)
                                        || (storedAd.getPrice() != null && admobNativeAd.getPrice() != null
                                        && storedAd.getPrice().equals(admobNativeAd.getPrice()))) {
                                    AppUtils2.logInfo("KG", " isAdvertiserSame : ");
                                    if ((storedAd.getAdvertiser() == null && admobNativeAd.getAdvertiser() == null)
                                            || (storedAd.getAdvertiser() != null && admobNativeAd.getAdvertiser() != null
                                            && storedAd.getAdvertiser().equals(admobNativeAd.getAdvertiser()))) {
                                        AppUtils2.logInfo("KG", " isStoreSame : ");
                                        if (((storedAd.getStore() == null && admobNativeAd.getStore() == null)
                                                || (storedAd.getStore() != null && admobNativeAd.getStore() != null
                                                && storedAd.getStore().equals(admobNativeAd.getStore())))
                                                && !nativeAdManager.recentlyUpdated.contains(i2)) {
                                            AppUtils2.logError("KG", "UnifiedNativeAd Already Exist in List item no: " + i2);
                                            AppUtils2.logError("KG", "UnifiedNativeAd Already Exist in List item no: contains : " + nativeAdManager.recentlyUpdated.contains(i2));
                                            NativeAd duplicateAd = nativeAdManager.nativeAds.get(i2);
                                            AppUtils2.logInfo("KG", " destroyNativeAds : ");
                                            if (duplicateAd != null) {
                                                duplicateAd.destroy();
                                                AppUtils2.logError("KG", "UnifiedNativeAd: Single Ad Destroy Successfully.");
                                            }
                                            // The duplicate is swapped in at the same index, so
                                            // the positions of the other ads do not change.
                                            nativeAdManager.nativeAds.set(i2, admobNativeAd);
                                            ArrayList<NativeAd> ads = nativeAdManager.nativeAds;
                                            if (ads != null && ads.size() > 0) {
                                                nativeAdManager.recentlyUpdated.add(Integer.valueOf(i2));
                                                AppUtils2.logInfo("KG", "UnifiedNativeAd recentlyUpdated recently update index : " + nativeAdManager.recentlyUpdated.toString());
                                            }
                                            found = true;
                                            // Only the first matching entry is replaced.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        AppUtils2.logInfo("KG", "UnifiedNativeAd Not Exist in List: ");
                    } else {
                        AppUtils2.logInfo("KG", "UnifiedNativeAd Not Exist in List: ");
                    }
                }
                // With no replacement, the ad is appended and its new last index is recorded; with
                // 3 ads stored, it lands at index 3.
                if (!found) {
                    AppUtils2.logError("KG", "UnifiedNativeAd Add in List ");
                    nativeAdManager.nativeAds.add(admobNativeAd);
                    ArrayList<NativeAd> ads = nativeAdManager.nativeAds;
                    if (ads != null && ads.size() > 0) {
                        nativeAdManager.recentlyUpdated.add(Integer.valueOf(nativeAdManager.nativeAds.size() - 1));
                        AppUtils2.logInfo("KG", "UnifiedNativeAd recentlyUpdated recently update index : " + nativeAdManager.recentlyUpdated.toString());
                        return;
                    }
                    return;
                }
                return;
            }
            AppUtils2.logInfo("KG", " First Native Ad Added.");
            // The first ad is not recorded in recentlyUpdated, so a later identical ad can replace
            // it.
            nativeAdManager.nativeAds.add(admobNativeAd);
            if (!this.isOnlyRequestNativeAd) {
                AppUtils2.logInfo("KG", " onUnifiedNativeAdLoaded : isOnlyRequestNativeAd = false");
                // Display uses the frame, view, layout type and display option captured at
                // construction. Only this first-ad path shows an ad.
                this.nativeAdManager.displayLiveNative(this.frameLayout, this.view, admobNativeAd, this.layoutType, this.displayOption);
            }
        }
    }
}
