/*
 * Holds one TextToSpeech_table row as a serializable bean. TtsFileRepository fills it when reading
 * and writes the id and times back after an insert or update.
 */
package unnamed;

import java.io.Serializable;

/**
 * A saved text-to-speech entry (TextToSpeech_table row): id, title, text, creation and update
 * times.
 */
public class TtsInitializer implements Serializable {
    /**
     * This is 0 until TtsFileRepository.insert sets the row id, which is -1 if that insert failed.
     */
    private int id;
    private String title;
    /**
     * The saved text, kept in the ARTIST column.
     */
    private String data;
    private String createTime;
    private String updateTime;

    public void setId(int id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
