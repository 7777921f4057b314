/*
 * Plain bean for one recording row. Because it is Serializable, a whole recording can be put into
 * an Intent extra or a Bundle.
 */
package unnamed;

import java.io.Serializable;

/**
 * A voice recording of the audio picker (Recording_table row): id, title, file path, duration
 * text and creation time.
 */
public class Analytics2 implements Serializable {
    private int id;
    private String title;
    private String data;
    /**
     * Duration is kept as display text rather than a number, so it cannot be used for arithmetic
     * or sorting by length.
     */
    private String duration;
    /**
     * The creation time is held as a string, in whatever form the row stores it.
     */
    private String createTime;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
