/*
 * Holds one advertisement record parsed by Gson. Each field is bound to the snake_case JSON key in
 * its @SerializedName, and @Expose includes every field when Gson is built to honour only exposed
 * fields. Instances are plain mutable holders with a getter and setter per field. Because the
 * class is Serializable, instances can go through Java serialization, for example into a Bundle.
 * The no-argument constructor sets the two cache flags to 0, and toString renders every field in
 * declaration order for logging.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdsAdvertise implements Serializable {

    /**
     * adsId is a boxed Integer, so a record whose JSON lacks "ads_id" keeps null here, and
     * unboxing it (for instance with intValue()) throws NullPointerException.
     */
    @SerializedName("ads_id")
    @Expose
    private Integer adsId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("category_id")
    @Expose
    private Integer categoryId;

    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;

    /**
     * This is a primitive float rather than Float, so a missing "rating" key or a JSON null leaves
     * 0.0f. An unrated record therefore cannot be told apart from one rated zero.
     */
    @SerializedName("rating")
    @Expose
    private float rating;

    /**
     * The flag-like fields (is_featured, cta_is_visible, content_type, platform) are boxed
     * Integers with no default, so absent keys leave them null. Callers must null-check them
     * before comparing values.
     */
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    @SerializedName("cta_bg_color")
    @Expose
    private String ctaBgColor;

    @SerializedName("cta_text")
    @Expose
    private String ctaText;

    @SerializedName("cta_text_color")
    @Expose
    private String ctaTextColor;

    @SerializedName("cta_is_visible")
    @Expose
    private Integer ctaIsVisible;

    @SerializedName("content_type")
    @Expose
    private Integer contentType;

    @SerializedName("feature_graphic_gif")
    @Expose
    private String featureGraphicGif;

    @SerializedName("fg_thumbnail_img")
    @Expose
    private String fgThumbnailImg;

    @SerializedName("fg_compressed_img")
    @Expose
    private String fgCompressedImg;

    @SerializedName("fg_original_img")
    @Expose
    private String fgOriginalImg;

    @SerializedName("app_logo_thumbnail_img")
    @Expose
    private String appLogoThumbnailImg;

    @SerializedName("app_logo_compressed_img")
    @Expose
    private String appLogoCompressedImg;

    @SerializedName("app_logo_original_img")
    @Expose
    private String appLogoOriginalImg;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("platform")
    @Expose
    private Integer platform;

    @SerializedName("app_description")
    @Expose
    private String appDescription;

    /**
     * Unlike the other flags, is_banner_cache and is_logo_cache start at 0 from the constructor.
     * They become null only if a setter passes null or the JSON carries an explicit null for the
     * key.
     */
    @SerializedName("is_banner_cache")
    @Expose
    private Integer isBannerCache;

    @SerializedName("is_logo_cache")
    @Expose
    private Integer isLogoCache;

    /**
     * update_time is kept as a raw string; nothing in this class parses or validates it.
     */
    @SerializedName("update_time")
    @Expose
    private String updateTime;

    /**
     * Gson calls this no-argument constructor when it builds an instance, so the 0 defaults
     * survive for any response that omits the cache keys, and a present key overwrites them.
     * Example: {"ads_id":7} yields adsId 7, isBannerCache 0, isLogoCache 0 and categoryId null.
     */
    public AdsAdvertise() {
        Integer zero = 0;
        this.isBannerCache = zero;
        this.isLogoCache = zero;
    }

    public Integer getAdsId() {
        return adsId;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppLogoCompressedImg() {
        return appLogoCompressedImg;
    }

    public String getAppLogoOriginalImg() {
        return appLogoOriginalImg;
    }

    public String getAppLogoThumbnailImg() {
        return appLogoThumbnailImg;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getContentType() {
        return contentType;
    }

    public String getCtaBgColor() {
        return ctaBgColor;
    }

    public Integer getCtaIsVisible() {
        return ctaIsVisible;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getCtaTextColor() {
        return ctaTextColor;
    }

    public String getFeatureGraphicGif() {
        return featureGraphicGif;
    }

    public String getFgCompressedImg() {
        return fgCompressedImg;
    }

    public String getFgOriginalImg() {
        return fgOriginalImg;
    }

    public String getFgThumbnailImg() {
        return fgThumbnailImg;
    }



    public Integer getIsBannerCache() {
        return isBannerCache;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }



    public Integer getIsLogoCache() {
        return isLogoCache;
    }

    public String getName() {
        return name;
    }

    public Integer getPlatform() {
        return platform;
    }

    public float getRating() {
        return rating;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setAdsId(Integer adsId) {
        this.adsId = adsId;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setAppLogoCompressedImg(String appLogoCompressedImg) {
        this.appLogoCompressedImg = appLogoCompressedImg;
    }

    public void setAppLogoOriginalImg(String appLogoOriginalImg) {
        this.appLogoOriginalImg = appLogoOriginalImg;
    }

    public void setAppLogoThumbnailImg(String appLogoThumbnailImg) {
        this.appLogoThumbnailImg = appLogoThumbnailImg;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public void setCtaBgColor(String ctaBgColor) {
        this.ctaBgColor = ctaBgColor;
    }

    public void setCtaIsVisible(Integer ctaIsVisible) {
        this.ctaIsVisible = ctaIsVisible;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setCtaTextColor(String ctaTextColor) {
        this.ctaTextColor = ctaTextColor;
    }


    public void setFgCompressedImg(String fgCompressedImg) {
        this.fgCompressedImg = fgCompressedImg;
    }

    /**
     * This is the only setter for featureGraphicGif. Its name follows the fg prefix of the other
     * graphic setters rather than the field name, so a search for setFeatureGraphicGif finds
     * nothing.
     */
    public void setFgGifImg(String featureGraphicGif) {
        this.featureGraphicGif = featureGraphicGif;
    }

    public void setFgOriginalImg(String fgOriginalImg) {
        this.fgOriginalImg = fgOriginalImg;
    }

    public void setFgThumbnailImg(String fgThumbnailImg) {
        this.fgThumbnailImg = fgThumbnailImg;
    }



    public void setIsBannerCache(Integer isBannerCache) {
        this.isBannerCache = isBannerCache;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }



    public void setIsLogoCache(Integer isLogoCache) {
        this.isLogoCache = isLogoCache;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds a one-line dump starting with the prefix "ObAdsAdvertise{". Text fields are wrapped
     * in single quotes and numbers are left bare, and null fields print as null through
     * StringBuilder.append. For adsId 5, name "Sale" and no category, the text begins
     * ObAdsAdvertise{adsId=5, name='Sale', categoryId=null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ObAdsAdvertise{adsId=");
        sb.append(this.adsId);
        sb.append(", name='");
        sb.append(this.name);
        sb.append("', categoryId=");
        sb.append(this.categoryId);
        sb.append(", subCategoryId=");
        sb.append(this.subCategoryId);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", isFeatured=");
        sb.append(this.isFeatured);
        sb.append(", ctaBgColor='");
        sb.append(this.ctaBgColor);
        sb.append("', ctaText='");
        sb.append(this.ctaText);
        sb.append("', ctaTextColor='");
        sb.append(this.ctaTextColor);
        sb.append("', ctaIsVisible=");
        sb.append(this.ctaIsVisible);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", featureGraphicGif='");
        sb.append(this.featureGraphicGif);
        sb.append("', fgThumbnailImg='");
        sb.append(this.fgThumbnailImg);
        sb.append("', fgCompressedImg='");
        sb.append(this.fgCompressedImg);
        sb.append("', fgOriginalImg='");
        sb.append(this.fgOriginalImg);
        sb.append("', appLogoThumbnailImg='");
        sb.append(this.appLogoThumbnailImg);
        sb.append("', appLogoCompressedImg='");
        sb.append(this.appLogoCompressedImg);
        sb.append("', appLogoOriginalImg='");
        sb.append(this.appLogoOriginalImg);
        sb.append("', url='");
        sb.append(this.url);
        sb.append("', platform=");
        sb.append(this.platform);
        sb.append(", appDescription='");
        sb.append(this.appDescription);
        sb.append("', isBannerCache=");
        sb.append(this.isBannerCache);
        sb.append(", isLogoCache=");
        sb.append(this.isLogoCache);
        sb.append(", updateTime='");
        // The closing text is not appended here. The builder, updateTime and "'}" are handed to
        // FontListUtils.appendTwoStrings, and its returned string is the result.
        return FontListUtils.appendTwoStrings(sb, this.updateTime, "'}");
    }
}
