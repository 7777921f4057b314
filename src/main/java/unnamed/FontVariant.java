/*
 * Serializable font record that Gson maps from snake_case JSON keys. It holds the font's ids, file
 * name, download URL and iOS name, alongside a Typeface object set separately in code. toString
 * lists every field for logging.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FontVariant implements Serializable
{
    /**
     * Each key maps to its camelCase field through SerializedName, and the Integer fields stay
     * null when a key is absent.
     */
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("font_file")
    @Expose
    private String fontFile;

    @SerializedName("font_id")
    @Expose
    private Integer fontId;

    @SerializedName("font_name")
    @Expose
    private String fontName;

    @SerializedName("font_url")
    @Expose
    private String fontUrl;

    @SerializedName("ios_font_name")
    @Expose
    private String iosFontName;

    /**
     * This field has no SerializedName or Expose, so a Gson instance that requires Expose leaves
     * it out of JSON. It is only filled through setTypeface.
     */
    private Typeface typeface;

    @SerializedName("temp_id")
    @Expose
    private Integer tempId;

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getFontFile() {
        return fontFile;
    }

    public Integer getFontId() {
        return fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public String getIosFontName() {
        return iosFontName;
    }

    public Integer getTempId() {
        return tempId;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    public void setFontId(Integer fontId) {
        this.fontId = fontId;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public void setIosFontName(String iosFontName) {
        this.iosFontName = iosFontName;
    }

    public void setTempId(Integer tempId) {
        this.tempId = tempId;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public String toString() {
        // The "ObFont" prefix is fixed text, null fields print as null, and the typeface prints
        // through its own toString.
        return "ObFont{fontId=" + fontId + ", catalogId=" + catalogId + ", fontName='" + fontName + '\'' + ", fontFile='" + fontFile + '\'' + ", fontUrl='" + fontUrl + '\'' + ", iosFontName='" + iosFontName + '\'' + ", typeface=" + typeface + ", tempId=" + tempId + '}';
    }
}
