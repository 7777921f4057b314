package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One search tag of the font search screen; id -11 marks the list's "load again" row.
 */
public class TagItem implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("tag_name")
    private String tagName;

    /**
     * Only the id is set and tagName stays null, as in the -11 row.
     */
    public TagItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }
}
