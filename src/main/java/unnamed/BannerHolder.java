/*
 * Downloads advertisement images into a cache and requests updated advertisement links from a
 * remote API. cacheAdvertiseImages picks the feature graphic (the GIF when content type is 2,
 * otherwise the compressed image) and the logo thumbnail, then loads each through ImageLoader2 at
 * immediate priority, but only while online and when its cache flag is 0. CacheCallback gets 0 for
 * the banner and 1 for the logo. syncAdvertiseLinks builds a JSON body from the stored app id, the
 * last sync time and the platform id, then queues it on ActionRouter, where AdsResponseListener
 * and FragmentErrorListener4 take the result.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Priority;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class BannerHolder {

    public final ArrayList pendingRequests;
    public final Context context;
    public final AdvertiseDao dbHelper;

    /**
     * This field is not final because cacheAdvertiseImages recreates it when it is null.
     */
    public ImageLoader2 imageLoader;

    public BannerHolder(Context context) {
        this.pendingRequests = new ArrayList();
        this.context = context;
        this.dbHelper = new AdvertiseDao(context);
        context.getContentResolver();
        this.imageLoader = new ImageLoader2(context);
    }

    public final void cacheAdvertiseImages(AdsAdvertise adContent) {
        DebugLog.log();
        if (this.imageLoader == null) {
            this.imageLoader = new ImageLoader2(this.context);
        }
        if (adContent == null) {
            return;
        }
        if (AppUtils.isOnline(this.context)) {
            String contentType;
            // Content type 2 selects the GIF. A null URL becomes an empty string, so the isEmpty
            // check below skips the download.
            if (adContent.getContentType().intValue() == 2) {
                contentType = adContent.getFeatureGraphicGif() != null ? adContent.getFeatureGraphicGif() : "";
            } else {
                contentType = adContent.getFgCompressedImg() != null ? adContent.getFgCompressedImg() : "";
            }
            String appLogoThumbnailImg = adContent.getAppLogoThumbnailImg();
            // A download starts only when the flag equals 0, and any other value skips it.
            if (contentType != null && !contentType.isEmpty() && adContent.getIsBannerCache().intValue() == 0) {
                this.imageLoader.loadImage(contentType, new ImageProcessor(5), new CacheCallback(this, adContent, 0), Priority.IMMEDIATE);
            }
            if (appLogoThumbnailImg != null && !appLogoThumbnailImg.isEmpty() && adContent.getIsLogoCache().intValue() == 0) {
                this.imageLoader.loadImage(appLogoThumbnailImg, new ImageProcessor(6), new CacheCallback(this, adContent, 1), Priority.IMMEDIATE);
            }
        } else {
            DebugLog.log();
        }
    }

    public final void syncAdvertiseLinks() {
        if (this.dbHelper == null) {
            return;
        }
        AdvertiseRequest advertiseRequest = new AdvertiseRequest();
        PremiumManager preferenceStore = PremiumManager.getInstance();
        advertiseRequest.setAppId(preferenceStore.preferences.getInt("app_id", 0));
        ArrayList arrayList = new ArrayList();
        String.valueOf(arrayList.size());
        DebugLog.log();
        // The id list sent is always empty here.
        advertiseRequest.setAdvertiseIdList(arrayList);
        PremiumManager preferenceStore2 = PremiumManager.getInstance();
        // When no sync time has been stored, "0" is sent.
        advertiseRequest.setLastSyncTime(preferenceStore2.preferences.getString("advertise_last_sync", "0"));
        Context context = this.context;
        advertiseRequest.setPlatform(Integer.valueOf(context.getString(R.string.plateform_id)));
        String stringRequest = new Gson().toJson(advertiseRequest, AdvertiseRequest.class);
        DebugLog.log();
        GsonRequest gsonRequest = new GsonRequest(PermissionHelper.ADS_API_URL + "getLinkWithLastSyncTime", stringRequest, AdsResponse.class, null, new AdsResponseListener(this), new FragmentErrorListener4(this));
        // When offline, the built request is dropped without being queued or reported.
        boolean onlineA = AppUtils.isOnline(context);
            if (onlineA) {
                gsonRequest.setShouldCache(false);
                // The request uses a 60-second timeout, one retry and a backoff multiplier of 1.0,
                // with response caching turned off.
                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                ActionRouter jsonRequest = ActionRouter.getInstance(context);
                jsonRequest.addRequest(gsonRequest);
            }
    }
}
