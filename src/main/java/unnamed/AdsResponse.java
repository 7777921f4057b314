package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdsResponse extends ApiError2 {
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
     * Only result has a getter. app_ads is parsed into appAds, but nothing here reads it.
     */
    public class AdsData {
        @Expose
        @SerializedName("result")
        private ArrayList<AdsAdvertise> result;

        @Expose
        @SerializedName("app_ads")
        private ArrayList<AdsAdvertise> appAds;

        public final ArrayList<AdsAdvertise> getResult() {
            return this.result;
        }
    }
}
