/*
 * Gson model for a sync response. It adds a "data" object to the base cause, code and message;
 * that object holds a "result" list of FontCatalog and a "last_sync_time" string.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DataResponse3 extends DefaultResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private SyncData data;

    public SyncData getData() {
        return data;
    }

    public void setData(SyncData syncData) {
        this.data = syncData;
    }

    public class SyncData {
        @Expose
        @SerializedName("result")
        private ArrayList<FontCatalog> results;
        @Expose
        @SerializedName("last_sync_time")
        private String lastSyncTime;

        public final String getLastSyncTime() {
            return lastSyncTime;
        }

        /**
         * Returns the raw list, which stays null when the JSON has no "result" key, because Gson
         * leaves absent fields unset.
         */
        public final ArrayList getResults() {
            return results;
        }
    }
}
