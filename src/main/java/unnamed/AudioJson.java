/*
 * Holds a template's music URL, which Gson reads from the audio_url key. toString shows it as
 * AudioJson{audio_url=...}.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Gson model of a template's music (audio_json). */
public class AudioJson implements Serializable {

    @Expose
    @SerializedName("audio_url")
    private String audio_url;

    /**
     * audio_url stays null until Gson or setAudio_url fills it.
     */
    public AudioJson() {
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    @Override
    public String toString() {
        return "AudioJson{"
                + "audio_url=" + audio_url
                + "}";
    }
}
