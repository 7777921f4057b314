/*
 * Gson request body for the ads sync call. The device sends the ids of the ads it already holds
 * and the time of its last sync. Only @Expose fields are serialized, each under its
 * @SerializedName key. Unset boxed fields stay null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Body of the ads server's getLinkWithLastSyncTime: app, known ad ids, last sync time, platform. */
public class AdvertiseRequest {
    @SerializedName("app_id")
    @Expose
    private Integer appId;
    /**
     * The ids of the ads already stored on the device.
     */
    @SerializedName("advertise_id_list")
    @Expose
    private ArrayList<Integer> advertiseIdList;
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;
    @SerializedName("platform")
    @Expose
    private Integer platform;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setAdvertiseIdList(ArrayList<Integer> advertiseIdList) {
        this.advertiseIdList = advertiseIdList;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }
}
