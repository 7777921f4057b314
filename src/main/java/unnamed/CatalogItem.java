package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One catalog of a getCatalogBySubCategoryId reply (stickers, backgrounds): id, name and flags. */
public class CatalogItem implements Serializable {
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("is_free")
    private Integer isFree;
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;
    @Expose
    @SerializedName("is_offline")
    private Integer isOffline;

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getName() {
        return name;
    }

    public Integer getIsFree() {
        // A missing flag reads as 0.
        return isFree != null ? isFree : 0;
    }

    public Integer getIsFeatured() {
        return isFeatured != null ? isFeatured : 0;
    }

    /** True for a catalog shipped with the app (is_offline 1). */
    public boolean isOffline() {
        // Only 1 counts; null or any other value gives false.
        return isOffline != null && isOffline == 1;
    }
}
