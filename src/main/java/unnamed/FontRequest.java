/*
 * Holds the JSON body of the font picker's requests, which Gson writes under the snake_case names
 * given in the SerializedName annotations. Every field is a boxed Integer or String that stays
 * null until its setter runs, and the setters are the only way to fill a field. @Expose marks each
 * field for Gson instances set to serialize exposed fields only. By default Gson leaves null
 * fields out of its output.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the font picker's requests (catalog lists, fonts of a catalog, search, tags, deleted
 * fonts); only the fields a request sets are sent.
 */
public class FontRequest implements Serializable {
    /**
     * Boxed types keep unset fields null; a primitive int would default to 0 and be written like a
     * real value.
     */
    @Expose
    @SerializedName("sub_category_id")
    private Integer subCategoryId;
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;
    @Expose
    @SerializedName("is_free")
    private Integer isFree;
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;
    @Expose
    @SerializedName("is_template")
    private Integer isTemplate;
    @Expose
    @SerializedName("search_category")
    private String searchCategory;
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("item_count")
    private Integer itemCount;
    @Expose
    @SerializedName("platform")
    private Integer platform;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    /**
     * The sync time is sent as a string, not as a number.
     */
    @Expose
    @SerializedName("last_sync_time")
    private String lastSyncTime;

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsTemplate(Integer isTemplate) {
        this.isTemplate = isTemplate;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }
}
