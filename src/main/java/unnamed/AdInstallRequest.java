/*
 * Request body Gson sends to the ads server. Only fields marked @Expose are written, each under
 * its @SerializedName key. The fields are boxed Integers, so one left unset stays null, and by
 * default Gson leaves null fields out of the JSON.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of the ads server's addAnalyticsForAppInstallByAdvertise: one tap on an in-house ad. */
public class AdInstallRequest {
    @SerializedName("app_id")
    @Expose
    private Integer appId;
    @SerializedName("ads_id")
    @Expose
    private Integer adsId;
    @SerializedName("ads_format_id")
    @Expose
    private Integer adsFormatId;
    @SerializedName("is_app_store")
    @Expose
    private Integer isAppStore;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setAdsId(Integer adsId) {
        this.adsId = adsId;
    }

    public void setAdsFormatId(Integer adsFormatId) {
        this.adsFormatId = adsFormatId;
    }

    public void setIsAppStore(Integer isAppStore) {
        this.isAppStore = isAppStore;
    }
}
