/*
 * Gson model for one SVG color entry. It holds an id, the original and replacement colors as
 * integers, a color and an old color as strings, and the indexes of the paths it applies to. Only
 * fields marked Expose map to the JSON keys named in SerializedName, and the class is both
 * Serializable and Cloneable.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SvgColor implements Serializable, Cloneable {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * A boxed Integer, so it is null rather than 0 when absent, unlike id.
     */
    @SerializedName("original_color")
    @Expose
    private Integer originalColor;
    @SerializedName("replace_color")
    @Expose
    private Integer replaceColor;
    /**
     * Kept as a string, unlike the integer original and replacement colors.
     */
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("old_color")
    @Expose
    private String oldColor;
    /**
     * Stays null when the JSON has no path_index key.
     */
    @SerializedName("path_index")
    @Expose
    private List<Integer> pathIndex = null;

    public String getColor() {
        return this.color;
    }

    public int getId() {
        return this.id;
    }

    public String getOldColor() {
        return this.oldColor;
    }

    public Integer getOriginalColor() {
        return this.originalColor;
    }

    public List<Integer> getPathIndex() {
        return this.pathIndex;
    }

    public Integer getReplaceColor() {
        return this.replaceColor;
    }

    public void setColor(String str) {
        this.color = str;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setOldColor(String str) {
        this.oldColor = str;
    }

    public void setOriginalColor(Integer num) {
        this.originalColor = num;
    }

    public void setPathIndex(List<Integer> list) {
        this.pathIndex = list;
    }

    public void setReplaceColor(Integer num) {
        this.replaceColor = num;
    }

    @Override
    public String toString() {
        // Labels the object SVGColor and prints the list through its own toString.
        return "SVGColor{id=" + this.id + ", originalColor=" + this.originalColor + ", replaceColor=" + this.replaceColor + ", color=" + this.color + ", oldColor=" + this.oldColor + ", pathIndex=" + this.pathIndex + '}';
    }

    @Override
    public SvgColor clone() throws CloneNotSupportedException {
        // super.clone already copies every field; the assignments below repeat that explicitly.
        SvgColor oClone = (SvgColor) super.clone();
        oClone.id = this.id;
        oClone.originalColor = this.originalColor;
        oClone.replaceColor = this.replaceColor;
        oClone.oldColor = this.oldColor;
        oClone.color = this.color;
        // The clone shares this list with the original, so changing its elements shows in both;
        // the other fields hold immutable values.
        oClone.pathIndex = this.pathIndex;
        return oClone;
    }
}
