package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of getJsonSampleDataWithLastSyncTime_webp: one page of template cards,
 * {"code", "message", "cause", "data": {"sample_cards", "is_next_page", "total_record",
 * "last_sync_time"}}.
 */
public class ApiResponse2 extends DefaultResponse implements Serializable {
    /**
     * Null when the reply has no "data" object.
     */
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return this.data;
    }

    /** The "data" object of the reply. */
    public static class Data extends PaginationInfo {
        @Expose
        @SerializedName("sample_cards")
        private ArrayList<CardObj> sampleCards;
        /**
         * Kept as the text the server sent; it is not parsed into a time here.
         */
        @Expose
        @SerializedName("last_sync_time")
        private String syncTime;

        /**
         * Null when the reply has no "sample_cards" array.
         */
        public ArrayList<CardObj> getSampleCards() {
            return this.sampleCards;
        }

        public String getSyncTime() {
            return this.syncTime;
        }
    }
}
