package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of the stock video search (getVideosFromPixabay): the page and the search text. */
public class SearchRequest {
    @SerializedName("page")
    @Expose
    private Integer page;
    /**
     * Gson leaves out null fields unless set to serialize nulls.
     */
    @SerializedName("search_query")
    @Expose
    private String searchQuery;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
