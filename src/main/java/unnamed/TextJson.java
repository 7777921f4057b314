/*
 * Gson model in which every field carries @Expose and a SerializedName, so the JSON keys are the
 * quoted names, not the field names. The field initializers give defaults: angle 0, underline
 * false, textStyle 0, opacity 100, isReEdited false and a nine-slot matrix. Because the no-arg
 * constructor exists, Gson keeps these defaults for keys the JSON leaves out. setAllValues copies
 * a source field by field and shares its matrix array. clone gives the copy its own array.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Arrays;

/** Gson model of one text layer of a template (text_json). */
public class TextJson implements Serializable, Cloneable {

    /**
     * The fields are boxed, so any key the JSON omits without a default stays null, and callers
     * that unbox must check for null first.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("xPos")
    private Float xPos;

    @Expose
    @SerializedName("yPos")
    private Float yPos;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("size")
    private Float size;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("font_name")
    private String fontName;

    /**
     * angle defaults to 0 instead of null, so a layer without the key reads as unrotated.
     */
    @Expose
    @SerializedName("angle")
    private Float angle = 0F;

    /** Alignment: 1 left, 2 centre, 3 right. */
    @Expose
    @SerializedName("text_align")
    private Integer textAlign;

    @Expose
    @SerializedName("shadow_color")
    private String shadowColor;

    @Expose
    @SerializedName("shadow_distance")
    private Float shadowDistance;

    /**
     * The stored key, the field and its accessors all use the spelling "latter_spacing". Only the
     * SerializedName value has to match saved data.
     */
    @Expose
    @SerializedName("latter_spacing")
    private Float latter_spacing;

    @Expose
    @SerializedName("line_spacing")
    private Float line_spacing;

    @Expose
    @SerializedName("underline")
    private Boolean underline = false;

    /** Case style: 1 upper, 2 lower, 3 title, 0 as typed. */
    @Expose
    @SerializedName("text_style")
    private Integer textStyle = 0;

    /**
     * A layer without an opacity key reads 100.
     */
    @Expose
    @SerializedName("opacity")
    private Integer opacity = 100;

    /**
     * The key is "isReEdited", while the accessors are getReEdited and setReEdited.
     */
    @Expose
    @SerializedName("isReEdited")
    private Boolean isReEdited = false;

    /** Change kind recorded for undo and redo. */
    @Expose
    @SerializedName("status")
    private Integer status;

    /** The layer's 3x3 matrix, row by row; nine zeros when none was saved. */
    @Expose
    @SerializedName("values")
    private float[] values = new float[9];

    /**
     * Gson builds through this constructor, so the field initializers run before the JSON values
     * are applied.
     */
    public TextJson() {
    }

    public TextJson(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Float getXPos() {
        return xPos;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public Float getYPos() {
        return yPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Float getSize() {
        return size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public Float getAngle() {
        return angle;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    /**
     * Narrows a double to float. A Float argument selects the boxed overload instead.
     */
    public void setAngle(double angle) {
        this.angle = (float) angle;
    }

    public Integer getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Integer textAlign) {
        this.textAlign = textAlign;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public Float getShadowDistance() {
        return shadowDistance;
    }

    public void setShadowDistance(Float shadowDistance) {
        this.shadowDistance = shadowDistance;
    }

    public Float getLatter_spacing() {
        return latter_spacing;
    }

    public void setLatter_spacing(Float latter_spacing) {
        this.latter_spacing = latter_spacing;
    }

    public Float getLine_spacing() {
        return line_spacing;
    }

    public void setLine_spacing(Float line_spacing) {
        this.line_spacing = line_spacing;
    }

    public Boolean getUnderline() {
        return underline;
    }

    public void setUnderline(Boolean underline) {
        this.underline = underline;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Boolean getReEdited() {
        return isReEdited;
    }

    public void setReEdited(Boolean isReEdited) {
        this.isReEdited = isReEdited;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    /** Copies every field from the source; values and drawable are shared with it. */
    public void setAllValues(TextJson source) {
        // Boxed values pass through unchanged, so a null field in the source overwrites this
        // object's default with null.
        setId(source.getId());
        setXPos(source.getXPos());
        setYPos(source.getYPos());
        setText(source.getText());
        setSize(source.getSize());
        setColor(source.getColor());
        setFontName(source.getFontName());
        // getAngle returns Float, so this calls setAngle(Float), and a null angle is copied
        // without unboxing.
        setAngle(source.getAngle());
        setTextAlign(source.getTextAlign());
        setShadowColor(source.getShadowColor());
        setShadowDistance(source.getShadowDistance());
        setLatter_spacing(source.getLatter_spacing());
        setLine_spacing(source.getLine_spacing());
        setUnderline(source.getUnderline());
        setTextStyle(source.getTextStyle());
        setOpacity(source.getOpacity());
        setReEdited(source.getReEdited());
        setStatus(source.getStatus());
        // Both objects now share one array, so editing the matrix through either one changes the
        // other.
        setValues(source.getValues());
    }

    @Override
    public TextJson clone() throws CloneNotSupportedException {
        // super.clone copies every field shallowly. Boxed numbers and Strings can't be changed, so
        // only the array needs its own copy.
        TextJson clone = (TextJson) super.clone();
        // A null matrix stays null instead of failing on clone().
        clone.values = values != null ? values.clone() : null;
        return clone;
    }

    @Override
    public String toString() {
        // The matrix goes through Arrays.toString so that its nine numbers print instead of the
        // array's identity.
        return "TextJson{"
                + "id=" + id
                + ", xPos=" + xPos
                + ", yPos=" + yPos
                + ", text=" + text
                + ", size=" + size
                + ", color=" + color
                + ", fontName=" + fontName
                + ", angle=" + angle
                + ", textAlign=" + textAlign
                + ", shadowColor=" + shadowColor
                + ", shadowDistance=" + shadowDistance
                + ", latter_spacing=" + latter_spacing
                + ", line_spacing=" + line_spacing
                + ", underline=" + underline
                + ", textStyle=" + textStyle
                + ", opacity=" + opacity
                + ", isReEdited=" + isReEdited
                + ", status=" + status
                + ", values=" + Arrays.toString(values)
                + "}";
    }
}
