/*
 * Holds the app-wide settings for in-house ads as one lazily created instance and works with them
 * in three ways. It reports ad installs to the ads API, returns the stored ad list, and opens the
 * ads screen. Before the ads screen opens, openMainActivity runs flushQueue, which caches ad
 * images and syncs ad links through bannerHolder. Callers must set context before
 * addAnalyticsForAppInstall, which reads it on its first line. toolbarTitle, appId and isTabShow
 * are read only when the screen is opened, so changes take effect on the next open.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.talrono.obinhouseads.ui.activity.ObAdsMainActivity;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class AdManager
{
    public static AdManager instance;
    public Context context;
    public AdvertiseDao cacheEntry;
    public BannerHolder bannerHolder;
    public String toolbarTitle;
    public int appId;
    public boolean isTabShow;
    /** While set, the ads helpers write their info and error logs (AppUtils2.logInfo/logError). */
    public boolean rewardedRetryPending;
    public int fontResId;

    /**
     * Creates the instance on first call with these defaults: title "App Store", app id 0, tabs
     * hidden and the medium Montserrat font. Later calls return that same object.
     */
    public static AdManager getInstance()
    {
        if (instance == null) {
            AdManager adManager = new AdManager();
            adManager.toolbarTitle = "App Store";
            adManager.appId = 0;
            adManager.isTabShow = false;
            adManager.fontResId = R.font.montserrat_medium;
            instance = adManager;
        }
        return instance;
    }

    /**
     * Builds an install report as JSON and posts it to the ads API through the shared request
     * queue. The app id comes from PremiumManager's "app_id" preference (default 0), not from
     * this.appId, and isAppStore is sent as 1 or 0.
     */
    public final void addAnalyticsForAppInstall(int adsId, int adsFormatId, boolean isAppStore)
    {
        // Debuggable builds do not report installs
        if ((this.context.getApplicationInfo().flags & 2) != 0) {
            DebugLog.trace();
            return;
        }
        DebugLog.trace();
        AdInstallRequest request = new AdInstallRequest();
        request.setAppId(PremiumManager.getInstance().preferences.getInt("app_id", 0));
        request.setAdsId(adsId);
        request.setAdsFormatId(adsFormatId);
        request.setIsAppStore(isAppStore ? 1 : 0);
        String json = new Gson().toJson(request, AdInstallRequest.class);
        DebugLog.trace();
        GsonRequest gsonRequest = new GsonRequest(
                PermissionHelper.ADS_API_URL + "addAnalyticsForAppInstallByAdvertise",
                json, DefaultResponse.class, null, new InstallSuccessListener(),
                new InstallErrorListener());
        // With no network the report is dropped, not queued. Otherwise caching is off, the timeout
        // is 60 s and there is one retry; a backoff multiplier of 1.0 keeps the retry's timeout at
        // 60 s.
        if (AppUtils.isNetworkConnected(this.context)) {
            gsonRequest.setShouldCache(false);
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0F));
            ActionRouter.getInstance(this.context).addRequest(gsonRequest);
        }
    }

    /**
     * The stored in-house ads; never null. An empty list comes back when cacheEntry is null.
     */
    public final ArrayList getAdList()
    {
        DebugLog.trace();
        if (this.cacheEntry == null) {
            return new ArrayList<>();
        }
        ArrayList arrayList = this.cacheEntry.getAdvertiseList();
        String.valueOf(arrayList.size());
        DebugLog.trace();
        return arrayList;
    }

    /**
     * flushQueue runs first, so ad images and links are refreshed before the screen starts. The
     * three fields travel as intent extras for the ads activity to read.
     */
    public final void openMainActivity(Activity activity)
    {
        flushQueue();
        // Any failure while starting the activity is printed and swallowed, so callers never see
        // an exception.
        try {
            Intent intent = new Intent();
            intent.putExtra("PARAM_TOOLBAR_TITLE", this.toolbarTitle);
            intent.putExtra("PARAM_APP_ID", this.appId);
            intent.putExtra("PARAM_TAB_SHOW", this.isTabShow);
            intent.setClass(activity, ObAdsMainActivity.class);
            activity.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a bannerHolder. Otherwise the stored ads' images are cached and the links
     * synced; the sync runs even without a DAO.
     */
    public final void flushQueue()
    {
        DebugLog.trace();
        BannerHolder localBannerAdHelper = this.bannerHolder;
        if (localBannerAdHelper != null) {
            new ArrayList<>();
            // Images are cached one ad at a time from the DAO's list. With no DAO only the trace
            // is written before the link sync.
            if (localBannerAdHelper.dbHelper != null) {
                ArrayList arrayList = localBannerAdHelper.dbHelper.getAdvertiseList();
                DebugLog.trace();
                for (AdsAdvertise content : (ArrayList<AdsAdvertise>) arrayList) {
                    localBannerAdHelper.cacheAdvertiseImages(content);
                }
            } else {
                DebugLog.trace();
            }
            this.bannerHolder.syncAdvertiseLinks();
        }
    }
}
