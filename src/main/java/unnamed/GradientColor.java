/*
 * Serializable model of a gradient fill that Gson reads and writes through the serialized name on
 * each field. Fields absent from the JSON keep their initializers, so a parsed object defaults to
 * angle 0, both radii 0.1 and isFree 1. colorArray, gradientType and shape stay null in that case.
 * The getters and setters only store and return values, with no checks or conversion.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class GradientColor implements Serializable {
    @Expose
    @SerializedName("color_array")
    private int[] colorArray;
    @Expose
    @SerializedName("gradient_type")
    private Integer gradientType;
    @Expose
    @SerializedName("shape")
    private Integer shape;
    /**
     * The JSON key is "orientation" while the Java name is angle. Renaming the key breaks reading
     * existing data.
     */
    @Expose
    @SerializedName("orientation")
    private int angle = 0;
    /**
     * The two radius fields are independent: setting one never updates the other.
     */
    @Expose
    @SerializedName("gradient_radius")
    private float gradientRadius = 0.1f;
    @Expose
    @SerializedName("calculated_gradient_radius_percentage")
    private float calculatedGradientRadiusPercentage = 0.1f;
    /**
     * Stored as an int rather than a boolean, so the JSON carries a number.
     */
    @Expose
    @SerializedName("isFree")
    private int isFree = 1;

    public int getAngle() {
        return this.angle;
    }

    public float getCalculatedGradientRadiusPercentage() {
        return this.calculatedGradientRadiusPercentage;
    }

    /**
     * Returns the stored array itself, so a caller's changes to it show up in this object.
     */
    public int[] getColorArray() {
        return this.colorArray;
    }

    public float getGradientRadius() {
        return this.gradientRadius;
    }

    /**
     * Boxed value: it is null when the JSON had no gradient_type, so callers must check before
     * unboxing.
     */
    public Integer getGradientType() {
        return this.gradientType;
    }

    public int getIsFree() {
        return this.isFree;
    }

    public Integer getShape() {
        return this.shape;
    }

    public void setAngle(int i) {
        this.angle = i;
    }

    public void setCalculatedGradientRadiusPercentage(float f) {
        this.calculatedGradientRadiusPercentage = f;
    }

    public void setColorArray(int[] iArr) {
        this.colorArray = iArr;
    }

    public void setGradientRadius(float f) {
        this.gradientRadius = f;
    }

    public void setGradientType(Integer num) {
        this.gradientType = num;
    }

    public void setIsFree(int i) {
        this.isFree = i;
    }

    public void setShape(Integer num) {
        this.shape = num;
    }

    @Override
    public String toString() {
        // The label differs from the class name, so log output shows ObColorPickerGradientColor.
        StringBuilder f = new StringBuilder("ObColorPickerGradientColor{colorArray=");
        f.append(Arrays.toString(this.colorArray));
        f.append(", gradientType=");
        f.append(this.gradientType);
        f.append(", shape=");
        f.append(this.shape);
        f.append(", angle=");
        f.append(this.angle);
        f.append(", gradientRadius=");
        f.append(this.gradientRadius);
        f.append(", calculatedGradientRadiusPercentage=");
        f.append(this.calculatedGradientRadiusPercentage);
        f.append(", isFree=");
        return StringUtils.appendAndToString(f, this.isFree, '}');
    }
}
