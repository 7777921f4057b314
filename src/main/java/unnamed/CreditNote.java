/*
 * Holds music credit text that Gson reads from JSON, each field bound to a capitalised key. It is
 * Serializable, so instances can be stored or passed as a whole. Each field starts as an empty
 * string, so a key missing from the JSON reads back as empty rather than null when the no-arg
 * constructor runs. The setters store any value, null included.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditNote implements Serializable {

    @Expose
    @SerializedName("Artist")
    private String artist = "";
    @Expose
    @SerializedName("Instruments")
    private String instruments = "";
    @Expose
    @SerializedName("Site_name")
    private String siteName = "";
    @Expose
    @SerializedName("Music_Promoted")
    private String musicPromoted = "";

    public String getArtist() {
        return this.artist;
    }

    public String getInstruments() {
        return this.instruments;
    }

    public String getMusicPromoted() {
        return this.musicPromoted;
    }

    public String getSiteName() {
        return this.siteName;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setInstruments(String instruments) {
        this.instruments = instruments;
    }

    public void setMusicPromoted(String musicPromoted) {
        this.musicPromoted = musicPromoted;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    @Override
    public String toString() {
        return "CreditNote{artist='" + this.artist + "', instruments='" + this.instruments + "', siteName='" + this.siteName + "', musicPromoted='" + this.musicPromoted + "'}";
    }
}
