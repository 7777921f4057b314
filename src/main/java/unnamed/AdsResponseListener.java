/*
 * Volley success callback bound to one BannerHolder, using its context, ad dao, image loader and
 * pending list. Nothing at all is done, not even storing the sync time, once that context is no
 * longer alive.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the ads sync reply: stores the sync time, drops the ads the server no longer lists,
 * then replaces the cached link list, stores each ad and caches its images.
 */
public final class AdsResponseListener implements Response.Listener {
    public final BannerHolder helper;

    public AdsResponseListener(BannerHolder owner) {
        this.helper = owner;
    }

    @Override
    public final void onResponse(Object response) {
        // The response must be an AdsResponse or null; a null response or a missing data body is
        // only logged.
        AdsResponse data = (AdsResponse) response;
        BannerHolder holder = helper;
        if (AppUtils.isActivityAlive(holder.context)) {
            if (data != null && data.getData() != null) {
                PremiumManager premiumManager = PremiumManager.getInstance();
                String lastSyncTime = data.getData().getLastSyncTime();
                DebugLog.log();
                // The sync time is written and committed synchronously before any ad is changed.
                premiumManager.editor.putString("advertise_last_sync", lastSyncTime);
                premiumManager.editor.commit();

                List<Integer> idList = data.getData().getAdvertiseIdList();
                AdvertiseDao adHelper = holder.dbHelper;
                ImageLoader2 cache = holder.imageLoader;
                if (idList != null && data.getData().getAdvertiseIdList().size() > 0) {
                    for (Integer id : data.getData().getAdvertiseIdList()) {
                        // Deleting needs both the dao and the image loader; without them each id
                        // is only logged.
                        if (adHelper != null && cache != null) {
                            // The server no longer lists this ad: drop it.
                            adHelper.delete(id.intValue());
                            DebugLog.log();
                            continue;
                        }
                        DebugLog.log();
                    }
                }

                // A missing or empty link list leaves the pending list and the stored ads as they
                // were.
                if (data.getData().getLinkList() != null && data.getData().getLinkList().size() > 0) {
                    DebugLog.log();
                    // Cleared and refilled, so it mirrors the latest reply; with a null list
                    // nothing is saved or cached.
                    ArrayList list = holder.pendingRequests;
                    if (list != null) {
                        list.clear();
                        list.addAll(data.getData().getLinkList());
                    }

                    if (list != null) {
                        for (AdsAdvertise adContent : (ArrayList<AdsAdvertise>) list) {
                            if (adHelper != null && cache != null) {
                                adContent.getAdsId().intValue();
                                try {
                                    // A failed save is printed and the ad's images are still
                                    // cached.
                                    adHelper.save(adContent);
                                    DebugLog.log();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                holder.cacheAdvertiseImages(adContent);
                            }
                        }
                    }
                } else {
                    DebugLog.log();
                }
            } else {
                DebugLog.log();
            }
        } else {
            DebugLog.log();
        }
    }
}
