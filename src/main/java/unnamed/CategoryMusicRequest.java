/*
 * Gson writes the three fields under the snake_case names given by @SerializedName. The class has
 * setters only, so the values are read by serialization alone, and Gson leaves out any field still
 * null. Each field carries @Expose, so it survives a Gson instance that excludes fields without
 * that annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the paged music request of one audio catalog: page, catalog_id and item_count.
 */
public class CategoryMusicRequest implements Serializable {
    @SerializedName("page")
    @Expose
    private Integer page;

    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("item_count")
    @Expose
    private Integer itemCount;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }
}
