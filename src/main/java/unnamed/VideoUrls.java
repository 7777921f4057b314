package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a stock video's renditions ("videos" of a StockItem): medium, small and tiny,
 * each with its file URL and thumbnail.
 */
public class VideoUrls implements Serializable {
    /**
     * Gson fills these from the JSON keys. A rendition absent from the response stays null, so
     * callers check each getter.
     */
    @SerializedName("medium")
    @Expose
    private Video medium;
    @SerializedName("small")
    @Expose
    private Video small;
    @SerializedName("tiny")
    @Expose
    private Video tiny;

    public Video getMedium() {
        return medium;
    }

    public Video getSmall() {
        return small;
    }

    public Video getTiny() {
        return tiny;
    }

    /** One rendition of a stock video. */
    public static class Video implements Serializable {
        /**
         * url or thumbnail stays null when its key is absent.
         */
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("thumbnail")
        @Expose
        private String thumbnail;

        public String getUrl() {
            return url;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
