/*
 * Serializable font catalog record that Gson maps to and from JSON. Annotated fields use the
 * snake_case keys given in @SerializedName, while typeface and isExpand have no JSON key.
 * setAllValues copies every field except isExpand from another catalog into this one.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FontCatalog implements Serializable {
    /**
     * Boxed Integer, so it stays null when the key is missing. Unboxing a missing value throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;
    @Expose
    @SerializedName("compressed_img")
    private String compressedImg;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("original_img")
    private String originalImg;
    @Expose
    @SerializedName("thumbnail_img")
    private String thumbnailImg;
    @Expose
    @SerializedName("webp_thumbnail_img")
    private String webpThumbnailImg;
    @Expose
    @SerializedName("temp_id")
    private Integer tempId;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * The free flag is a number, not a boolean. It is null when absent from the JSON.
     */
    @Expose
    @SerializedName("is_free")
    private Integer isFree;
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;
    /**
     * Starts at 0 and keeps that value when the JSON has no is_offline key.
     */
    @Expose
    @SerializedName("is_offline")
    private Integer isOffline = 0;
    /**
     * Null until it is parsed or set, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("font_list")
    private ArrayList<FontVariant> fontList = null;
    /**
     * Defaults to false when the JSON has no is_corrupted_catalog key.
     */
    @Expose
    @SerializedName("is_corrupted_catalog")
    private Boolean isCorruptedCatalog = false;
    /**
     * Has no JSON key annotation and is filled in only through setTypeface or setAllValues.
     */
    private Typeface typeface;
    /**
     * Not copied by setAllValues, so each instance keeps its own value.
     */
    private boolean isExpand = false;

    public FontCatalog() {
    }

    public FontCatalog(Integer catalogId) {
        this.catalogId = catalogId;
    }


    public Integer getCatalogId() {
        return this.catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public String getWebpThumbnailImg() {
        return this.webpThumbnailImg;
    }

    public void setWebpThumbnailImg(String webpThumbnailImg) {
        this.webpThumbnailImg = webpThumbnailImg;
    }

    public String getThumbnailImg() {
        return this.thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public String getCompressedImg() {
        return this.compressedImg;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public String getOriginalImg() {
        return this.originalImg;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public boolean isExpand() {
        return this.isExpand;
    }

    public void setExpand(boolean expand) {
        this.isExpand = expand;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Boolean getCorruptedCatalog() {
        return this.isCorruptedCatalog;
    }

    public void setCorruptedCatalog(Boolean corruptedCatalog) {
        this.isCorruptedCatalog = corruptedCatalog;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getIsFeatured() {
        return this.isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getIsOffline() {
        return this.isOffline;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public ArrayList<FontVariant> getFontList() {
        return this.fontList;
    }

    public void setFontList(ArrayList<FontVariant> fontList) {
        this.fontList = fontList;
    }

    public Integer getTempId() {
        return this.tempId;
    }

    public void setTempId(Integer tempId) {
        this.tempId = tempId;
    }


    /**
     * The text is labelled ObFontFamily, not FontCatalog, and also includes the fields that have
     * no JSON key. fontList is rendered through the list's own toString.
     */
    @Override
    public String toString() {
        return "ObFontFamily{catalogId=" + this.catalogId + ", name='" + this.name + '\'' + ", webpThumbnailImg='" + this.webpThumbnailImg + '\'' + ", thumbnailImg='" + this.thumbnailImg + '\'' + ", compressedImg='" + this.compressedImg + '\'' + ", originalImg='" + this.originalImg + '\'' + ", isFree=" + this.isFree + ", isFeatured=" + this.isFeatured + ", updatedAt='" + this.updatedAt + '\'' + ", isOffline=" + this.isOffline + ", fontList=" + this.fontList + ", isCorruptedCatalog=" + this.isCorruptedCatalog + ", typeface=" + this.typeface + ", isExpand=" + this.isExpand + ", tempId=" + this.tempId + '}';
    }

    /**
     * Makes a shallow copy. The fontList and typeface references are shared with the source, so
     * changes to that list show in both objects. isExpand keeps this object's value, and a null
     * catalog throws NullPointerException.
     */
    public void setAllValues(FontCatalog catalog) {
        this.name = catalog.getName();
        this.catalogId = catalog.getCatalogId();
        this.webpThumbnailImg = catalog.getWebpThumbnailImg();
        this.thumbnailImg = catalog.getThumbnailImg();
        this.compressedImg = catalog.getCompressedImg();
        this.originalImg = catalog.getOriginalImg();
        this.isFree = catalog.getIsFree();


        this.isFeatured = catalog.getIsFeatured();
        this.updatedAt = catalog.getUpdatedAt();
        this.isOffline = catalog.getIsOffline();
        this.fontList = catalog.getFontList();
        this.isCorruptedCatalog = catalog.getCorruptedCatalog();


        this.typeface = catalog.getTypeface();
        this.tempId = catalog.getTempId();

    }
}
