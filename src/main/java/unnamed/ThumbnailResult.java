package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The "result" of a stock video search reply: the videos found ("hits"). */
public class ThumbnailResult implements Serializable {
    /**
     * Gson leaves this null when the reply has no "hits", and getHits returns that null.
     */
    @SerializedName("hits")
    @Expose
    private ArrayList<StockItem> hits;

    public ArrayList<StockItem> getHits() {
        return hits;
    }
}
