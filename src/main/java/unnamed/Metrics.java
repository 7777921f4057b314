package unnamed;

import java.io.Serializable;

/**
 * A music track of the audio picker (a downloaded or device song): row id, title, album, file
 * path, source URL and duration text.
 */
public class Metrics implements Serializable {
    /**
     * No serialVersionUID is declared, so adding, removing or retyping fields changes the default
     * one, and copies serialized before the change no longer read.
     */
    private int id;
    private String title;
    private String album_name;
    /**
     * data is the file path, url the source address.
     */
    private String data;
    private String url;
    /**
     * The duration is display text, not a number.
     */
    private String duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
