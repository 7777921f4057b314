package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdsResponse extends DefaultResponse {
    @Expose
    @SerializedName("data")
    private AdsData data;

    /**
     * Returns null when the response carries no "data" key.
     */
    public AdsData getData() {
        return data;
    }

    public void setData(AdsData data) {
        this.data = data;
    }

    /**
     * The ads list (result; app_ads is parsed into appAds, but nothing here reads it) and the link
     * sync's reply: the sync time to store, the ids of ads to drop and the new or changed ads.
     */
    public class AdsData {
        @Expose
        @SerializedName("last_sync_time")
        private String lastSyncTime;

        @Expose
        @SerializedName("advertise_id_list")
        private ArrayList<Integer> advertiseIdList;

        @Expose
        @SerializedName("link_list")
        private ArrayList<AdsAdvertise> linkList;

        @Expose
        @SerializedName("result")
        private ArrayList<AdsAdvertise> result;

        @Expose
        @SerializedName("app_ads")
        private ArrayList<AdsAdvertise> appAds;

        public final ArrayList<AdsAdvertise> getResult() {
            return this.result;
        }

        public final String getLastSyncTime() {
            return this.lastSyncTime;
        }

        public final ArrayList<Integer> getAdvertiseIdList() {
            return this.advertiseIdList;
        }

        public final ArrayList<AdsAdvertise> getLinkList() {
            return this.linkList;
        }
    }
}
