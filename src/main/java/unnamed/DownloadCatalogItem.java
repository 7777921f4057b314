/*
 * Holds one download catalog entry that Gson reads from or writes to JSON. Each field is mapped to
 * the snake_case key in its @SerializedName, and @Expose marks it for serializers that skip
 * non-exposed fields. Implementing Serializable lets an instance be passed in an Intent or Bundle.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for a download catalog entry: catalog id, name, original/compressed/thumbnail
 * image URLs and the free/featured flags.
 */
public class DownloadCatalogItem implements Serializable {

    /**
     * Boxed, so a key missing from the JSON leaves the field null instead of 0.
     */
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("original_img")
    @Expose
    private String originalImg;

    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;

    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;

    /**
     * Sent as an integer flag, not a JSON boolean. It stays null when the key is absent.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    /**
     * Also an integer flag and also nullable.
     */
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    /**
     * Only the catalog id and name appear in the text.
     */
    @Override
    public String toString() {
        String s = "ObMyMusicDownloadCatalogId{"
                + "catalogId=" + catalogId
                + ", name='" + name + '\'' + '}';
        return s;
    }
}
