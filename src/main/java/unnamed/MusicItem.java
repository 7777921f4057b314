/*
 * A music track record mapped by Gson: each annotated field is read from and written to the JSON
 * key named in its @SerializedName. Getters and setters simply read and write, except
 * setDownloaded, which returns the item so calls can be chained. The only constructor takes an
 * image id and leaves every other field unset, with isDownloaded false.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MusicItem implements Serializable {
    private boolean isDownloaded = false;
    @SerializedName("bit_rate")
    @Expose
    private String bitRate;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("tag")
    @Expose
    private String tag;
    @SerializedName("size")
    @Expose
    private Double size;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("audio_file")
    @Expose
    private String audioFile;

    /**
     * is_json_data, is_free and is_portrait arrive as integers, while is_featured is held as a
     * string.
     */
    @SerializedName("is_json_data")
    @Expose
    private Integer isJsonData;
    @SerializedName("is_free")
    @Expose
    private Integer isFree;
    @SerializedName("is_featured")
    @Expose
    private String isFeatured;
    @SerializedName("is_portrait")
    @Expose
    private Integer isPortrait;
    @SerializedName("format_name")
    @Expose
    private String formatName;
    @SerializedName("credit_note")
    @Expose
    private CreditNote creditNote;
    @SerializedName("content_type")
    @Expose
    private Integer contentType;
    @SerializedName("genre")
    @Expose
    private String genre;
    @SerializedName("img_id")
    @Expose
    private Integer imgId;

    /** A list placeholder row: the music list uses image id -11 for its retry row. */
    public MusicItem(int i) {
        this.imgId = i;
    }

    public String getBitRate() {
        return bitRate;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Double getSize() {
        return size;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    /**
     * Returns this so the call can be chained, for example new MusicItem(id).setDownloaded(true).
     */
    public MusicItem setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
        return this;
    }

    public void setSize(Double size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public Integer getIsJsonData() {
        return isJsonData;
    }

    public void setIsJsonData(Integer isJsonData) {
        this.isJsonData = isJsonData;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(String isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getIsPortrait() {
        return isPortrait;
    }

    public void setIsPortrait(Integer isPortrait) {
        this.isPortrait = isPortrait;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public CreditNote getCreditNote() {
        return creditNote;
    }

    public void setCreditNote(CreditNote creditNote) {
        this.creditNote = creditNote;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public Integer getImgId() {
        return imgId;
    }

    public void setImgId(Integer imgId) {
        this.imgId = imgId;
    }

    @Override
    public String toString() {
        // Only audioFile, title and isDownloaded are printed.
        return "ObMusicList{" +
                "audioFile='" + audioFile + '\'' +
                ", title='" + title + '\'' +
                ", isDownloaded=" + isDownloaded +
                '}';
    }
}
