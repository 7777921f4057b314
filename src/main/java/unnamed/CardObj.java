/*
 * Models one template card that Gson reads from and writes to JSON; each field is bound to a
 * snake_case key by SerializedName, and Expose marks it for serializers that honour that
 * annotation. The flag and id fields are boxed Integers, so a key missing from the JSON leaves
 * them null. The exceptions are isCache and isOffline, which start at 0 through their initializers
 * when Gson builds the object with the no-arg constructor. Accessors return the stored references
 * directly.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardObj {

    /**
     * Ids stay null when their key is absent, and unboxing a null one throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("thumbnail_img")
    private String thumbnailImg;
    @Expose
    @SerializedName("compressed_img")
    private String compressedImg;
    @Expose
    @SerializedName("original_img")
    private String originalImg;
    @Expose
    @SerializedName("sample_image")
    private String sampleImage;

    @Expose
    @SerializedName("is_free")
    private Integer isFree;

    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;

    @Expose
    @SerializedName("data")
    private TemplateJson data;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * The dimensions are primitive floats, so an absent key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("height")
    private float height;

    @Expose
    @SerializedName("width")
    private float width;

    /**
     * Starts null, not empty. getJsonList returns this list itself, raw-typed, so a caller's
     * changes reach the stored list.
     */
    @Expose
    @SerializedName("json_list")
    private ArrayList<TemplateJson> jsonList = null;
    @Expose
    @SerializedName("is_cache")
    private Integer isCache = 0;

    @Expose
    @SerializedName("is_offline")
    private Integer isOffline = 0;


    @Expose
    @SerializedName("json_id")
    private Integer jsonId;

    public CardObj() {
    }

    public CardObj(int jsonId) {
        this.jsonId = -11;
    }

    public final Integer getCatalogId() {
        return this.catalogId;
    }

    public final float getHeight() {
        return this.height;
    }

    public final Integer getIsFeatured() {
        return this.isFeatured;
    }

    public final Integer getIsFree() {
        return this.isFree;
    }

    public final Integer getIsOffline() {
        return this.isOffline;
    }

    public final Integer getIsCache() {
        return this.isCache;
    }

    public final TemplateJson getData() {
        return this.data;
    }

    public final Integer getJsonId() {
        return this.jsonId;
    }

    public final ArrayList getJsonList() {
        return this.jsonList;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSampleImage() {
        return this.sampleImage;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final float getWidth() {
        return this.width;
    }

    public final void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public final void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public final void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public final void setIsCache(Integer isCache) {
        this.isCache = isCache;
    }

    public final void setData(TemplateJson data) {
        this.data = data;
    }

    public final void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        // The summary covers most fields but leaves out updatedAt, height, width and isOffline.
        // Nested values print through their own toString.
        return "CardObj{id=" + this.id + ", catalogId=" + this.catalogId + ", name='" + this.name + "', thumbnailImg='" + this.thumbnailImg + "', compressedImg='" + this.compressedImg + "', originalImg='" + this.originalImg + "', jsonListObj=" + this.jsonList + ", is_cache=" + this.isCache + ", jsonId=" + this.jsonId + ", sampleImage='" + this.sampleImage + "', isFree=" + this.isFree + ", isFeatured=" + this.isFeatured + ", data=" + this.data + "}";
    }

    public final void setSampleImage(String sampleImage) {
        this.sampleImage = sampleImage;
    }
}
