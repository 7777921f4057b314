/*
 * Gson-mapped record pairing a sub-category id with its last sync time string; fields absent from
 * the JSON stay null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SyncRecord implements Serializable {
    /**
     * Gson maps by the SerializedName value, not the field name, so this string must match the
     * JSON key.
     */
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;
    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }
}
