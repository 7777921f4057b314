/*
 * Holds one page of catalog paging data: a catalog id, an item count and a page number. Gson maps
 * these to the JSON keys catalog_id, item_count and page, and being Serializable the object can go
 * through Java serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CatalogPageInfo implements Serializable {
    /**
     * The fields are boxed Integers, so any key missing from the JSON leaves its field null;
     * callers unboxing them must allow for that.
     */
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;
    @Expose
    @SerializedName("item_count")
    private Integer itemCount;
    @Expose
    @SerializedName("page")
    private Integer page;


    public Integer getCatalogId() {
        return catalogId;
    }


    public Integer getItemCount() {
        return itemCount;
    }


    public Integer getPage() {
        return page;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

}
