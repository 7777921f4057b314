/*
 * Gson-mapped gradient preset: an array of color ints, a gradient type and a free flag, held as
 * plain data with getters, setters and a readable toString.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class ColorGradientPreset implements Serializable {

    @SerializedName("colors")
    @Expose
    private int[] colorList = null;

    /**
     * Defaults of 0 here and 1 for isFree stay in place when Gson builds the object through the
     * no-argument constructor and the JSON lacks the key.
     */
    @SerializedName("gradientType")
    @Expose
    private Integer gradientType = 0;

    @SerializedName("isFree")
    @Expose
    private int isFree = 1;

    public ColorGradientPreset() {
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to it show through
     * getColorList.
     */
    public ColorGradientPreset(int[] colorList, int gradientType, int isFree) {
        this.colorList = colorList;
        this.gradientType = gradientType;
        this.isFree = isFree;
    }

    public int[] getColorList() {
        return this.colorList;
    }

    public Integer getGradientType() {
        return this.gradientType;
    }

    public int getIsFree() {
        return this.isFree;
    }

    public void setColorList(int[] colorList) {
        this.colorList = colorList;
    }

    public void setGradientType(Integer gradientType) {
        this.gradientType = gradientType;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String toString() {
        return "ObColorPickerGradientPresets{colors=" + Arrays.toString(this.colorList) + ", gradientType=" + this.gradientType + ", isFree=" + this.isFree + '}';
    }
}
