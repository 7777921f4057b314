/*
 * Gson-mapped request body carrying the id that selects what the server lists.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of getCatalogBySubCategoryId {sub_category_id} and getImagesByCatalogId {catalog_id}. */
public class CatalogRequest {
    /**
     * Subcategory whose catalogs are listed.
     */
    @Expose
    @SerializedName("sub_category_id")
    private Integer subCategoryId;
    /**
     * Catalog whose images are listed.
     */
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }
}
