/*
 * Holds one catalog sync record as a Gson-mapped bean. Each field is bound to a snake_case JSON
 * key and marked @Expose, so a Gson built to require @Expose still reads and writes it. The boxed
 * Integer fields stay null when their key is absent from the JSON. Serializable lets the whole
 * record be written with Java serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CatalogSyncState implements Serializable {

    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;

    @SerializedName("item_count")
    @Expose
    private Integer itemCount;

    @SerializedName("page")
    @Expose
    private Integer page;

    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;

    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    /**
     * The Java name type is bound to the JSON key platform, so renaming the field keeps the wire
     * format, while changing the annotation value does not.
     */
    @SerializedName("platform")
    @Expose
    private String type;

    @SerializedName("json_id")
    @Expose
    private Integer jsonId;

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

}
