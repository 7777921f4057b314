/*
 * Data record for one background or shape item as it arrives in JSON. Gson fills each field from
 * the key in its @SerializedName, and @Expose keeps the field when Gson is built to skip
 * unannotated fields. Every number is a boxed Integer, so a key missing from the response leaves
 * null rather than zero. It is Serializable, so a whole item can travel in an Intent or Bundle.
 * Getters and setters only read and write fields; nothing is validated.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BgImage implements Serializable
{
    /**
     * Gson uses this no-argument constructor when building an item from JSON, then sets the fields
     * directly.
     */
    public BgImage() {
    }

    /** A list placeholder row: the shape lists use id -11 for their retry row. */
    public BgImage(Integer imgId) {
        this.imgId = imgId;
    }

    /**
     * Item identity is boxed, so comparing two ids with == is unreliable outside Integer's small
     * cached range; use equals.
     */
    @SerializedName("img_id")
    @Expose
    private Integer imgId;

    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;

    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;

    @SerializedName("original_img")
    @Expose
    private String originalImg;

    @SerializedName("video_file")
    @Expose
    private String videoFile;

    @SerializedName("content_type")
    @Expose
    private Integer contentType;

    @SerializedName("json_data")
    @Expose
    private String jsonData;

    /**
     * Held as a String, while is_free and is_portrait are Integers, so callers must compare this
     * one as text.
     */
    @SerializedName("is_featured")
    @Expose
    private String isFeatured;

    /**
     * Unboxing this when the key was absent throws a NullPointerException, so check for null
     * before treating it as a flag.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    @SerializedName("is_portrait")
    @Expose
    private Integer isPortrait;

    /**
     * Maps the webp_thumbnail key; its accessors are spelled getwebThumbnailImg and
     * setwebThumbnailImg.
     */
    @SerializedName("webp_thumbnail")
    @Expose
    private String webthumbnailImg;

    /**
     * Height and width stay null when the response omits them, so size math needs a null check
     * first.
     */
    @SerializedName("height")
    @Expose
    private Integer height;

    @SerializedName("width")
    @Expose
    private Integer width;

    public String getCompressedImg() {
        return compressedImg;
    }

    public Integer getContentType() {
        return contentType;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getImgId() {
        return imgId;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getIsPortrait() {
        return isPortrait;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public Integer getWidth() {
        return width;
    }

    public String getwebThumbnailImg() {
        return webthumbnailImg;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setImgId(Integer imgId) {
        this.imgId = imgId;
    }

    public void setIsFeatured(String isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setIsPortrait(Integer isPortrait) {
        this.isPortrait = isPortrait;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setwebThumbnailImg(String webthumbnailImg) {
        this.webthumbnailImg = webthumbnailImg;
    }

    @Override
    public String toString() {
        // Prints every field and quotes the string ones, so a null string shows as 'null' in
        // quotes.
        return "BgImage{" +
                "imgId=" + imgId +
                ", thumbnailImg='" + thumbnailImg + '\'' +
                ", compressedImg='" + compressedImg + '\'' +
                ", originalImg='" + originalImg + '\'' +
                ", videoFile='" + videoFile + '\'' +
                ", contentType=" + contentType +
                ", jsonData='" + jsonData + '\'' +
                ", isFeatured='" + isFeatured + '\'' +
                ", isFree=" + isFree +
                ", isPortrait=" + isPortrait +
                ", webthumbnailImg='" + webthumbnailImg + '\'' +
                ", height=" + height +
                ", width=" + width +
                '}';
    }
}
