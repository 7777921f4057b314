/*
 * Describes a gradient as a color array, a gradient type, a radius and an angle. Gson maps these
 * to the keys colors, gradientType, gradient_radius and gradient_angle. It can be serialized,
 * cloned as a shallow copy, and printed for logs.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class GradientColor2 implements Serializable, Cloneable {
    @Expose
    @SerializedName("gradient_angle")
    private int angle;
    /**
     * May be null, for example when the JSON omits colors; toString then prints "null" through
     * Arrays.toString.
     */
    @Expose
    @SerializedName("colors")
    private int[] colors;
    @Expose
    @SerializedName("gradient_radius")
    private float gradientRadius;
    @Expose
    @SerializedName("gradientType")
    private int gradientType;

    public int getAngle() {
        return this.angle;
    }

    public int[] getColors() {
        return this.colors;
    }

    public float getGradientRadius() {
        return this.gradientRadius;
    }

    public int getGradientType() {
        return this.gradientType;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setGradientRadius(float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    /**
     * Lists colors, type, radius and angle in that order. The final angle part and the closing
     * brace are added by StringUtils.appendInt, whose result is returned.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OBGradientColor{colors=");
        stringBuilder.append(Arrays.toString(this.colors));
        stringBuilder.append(", gradientType=");
        stringBuilder.append(this.gradientType);
        stringBuilder.append(", gradientRadius=");
        stringBuilder.append(this.gradientRadius);
        stringBuilder.append(", angle=");
        return StringUtils.appendInt(stringBuilder, this.angle, '}');
    }

    @Override
    public GradientColor2 clone() throws CloneNotSupportedException {
        GradientColor2 obGradientColor = (GradientColor2) super.clone();
        obGradientColor.colors = this.colors;
        obGradientColor.gradientRadius = this.gradientRadius;
        obGradientColor.gradientType = this.gradientType;
        obGradientColor.angle = this.angle;
        return obGradientColor;
    }
}
