package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the audio picker's catalog request: {"code", "message", "cause",
 * "data": {"category_list"}} with the music catalogs.
 */
public class AudioCatalogResponse extends DefaultResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private Data response;

    /**
     * Null when the reply has no "data" object.
     */
    public Data getResponse() {
        return this.response;
    }

    /** The "data" object of the reply. */
    public static class Data implements Serializable {
        /**
         * Only the JSON key category_list matters to Gson; the Java field name can stay as it is.
         */
        @Expose
        @SerializedName("category_list")
        private ArrayList<DownloadCatalogItem> catelogList;

        /**
         * Null when the reply has no "category_list" array.
         */
        public ArrayList<DownloadCatalogItem> getCatelogList() {
            return this.catelogList;
        }
    }
}
