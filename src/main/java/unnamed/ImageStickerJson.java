/*
 * Serializable, cloneable model of one image sticker whose fields carry Gson names for JSON
 * mapping. It holds position, size, rotation, opacity, an image reference, flags, a nine-value
 * float array and an attached Drawable. Values move between instances through setAllValues, which
 * shares references, or through clone, which copies the float array. Several fields start with
 * defaults, so a new instance has a non-null angle, opacity, fieldType and isReEdited.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class ImageStickerJson implements Serializable, Cloneable {

    /**
     * Boxed, so it stays null until the one-argument constructor or setId assigns it.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Image X position
     */
    @Expose
    @SerializedName("xPos")
    private Float xPos;
    /**
     * Image Y position
     */
    @Expose
    @SerializedName("yPos")
    private Float yPos;

    @Expose
    @SerializedName("image_sticker_image")
    private String imageStickerImage;

    /**
     * Rotation angle
     */
    @Expose
    @SerializedName("angle")
    private Double angle = 0D;

    /**
     * Kept as a boxed Integer rather than a boolean and copied unchanged; toString prints it as
     * the raw number.
     */
    @Expose
    @SerializedName("is_round")
    private Integer isRound;

    /**
     * Image height
     */
    @Expose
    @SerializedName("height")
    private Float height;
    /**
     * Image width
     */
    @Expose
    @SerializedName("width")
    private Float width;

    /**
     * Starts at 100 and is copied unchanged by setAllValues; the setter enforces no range.
     */
    @Expose
    @SerializedName("opacity")
    private Integer opacity = 100;

    /**
     * Defaults to -1 for instances that are never given a field type.
     */
    @Expose
    @SerializedName("field_type")
    private Integer fieldType = -1;

    @Expose
    @SerializedName("isReEdited")
    private Boolean isReEdited = false;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Primitive, so unlike the boxed fields it can never be null, and copying it in setAllValues
     * cannot fail on null.
     */
    @Expose
    @SerializedName("isModified")
    private boolean isModified = false;

    /**
     * toString leaves this out, and both setAllValues and clone share the same Drawable instance
     * rather than copying it.
     */
    @Expose
    @SerializedName("drawable")
    private Drawable drawable;
    /**
     * Nine zero-filled floats by default; setValues stores the caller's array itself, so later
     * writes to that array show through here.
     */
    @Expose
    @SerializedName("values")
    private float[] values = new float[9];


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

    public String getImageStickerImage() {
        return imageStickerImage;
    }

    public void setImageStickerImage(String imageStickerImage) {
        this.imageStickerImage = imageStickerImage;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public Integer getIsRound() {
        return isRound;
    }

    public void setIsRound(Integer isRound) {
        this.isRound = isRound;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Integer getFieldType() {
        return fieldType;
    }

    public void setFieldType(Integer fieldType) {
        this.fieldType = fieldType;
    }

    public Boolean getReEdited() {
        return isReEdited;
    }

    public void setReEdited(Boolean reEdited) {
        isReEdited = reEdited;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Leaves the declared defaults in place; every other boxed field stays null.
     */
    public ImageStickerJson() {
    }

    public ImageStickerJson(Integer id) {
        this.id = id;
    }

    public boolean isModified() {
        return isModified;
    }

    public void setModified(boolean modified) {
        isModified = modified;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Copies every field, including drawable, from another instance through the setters. The
     * source must be non-null, and so must its angle, because isNaN is called on it.
     */
    public void setAllValues(ImageStickerJson imageStickerJson) {
        setId(imageStickerJson.getId());
        setXPos(imageStickerJson.getXPos());
        setYPos(imageStickerJson.getYPos());
        setImageStickerImage(imageStickerJson.getImageStickerImage());
        // A NaN angle is stored as 0, so a source angle of NaN gives 0.0 here while 45.0 is kept
        // as 45.0.
        setAngle(imageStickerJson.getAngle().isNaN() ? 0D : imageStickerJson.getAngle());
        setIsRound(imageStickerJson.getIsRound());
        setHeight(imageStickerJson.getHeight());
        setWidth(imageStickerJson.getWidth());
        setOpacity(imageStickerJson.getOpacity());
        setFieldType(imageStickerJson.getFieldType());
        setReEdited(imageStickerJson.getReEdited());
        setStatus(imageStickerJson.getStatus());
        setModified(imageStickerJson.isModified());
        setDrawable(imageStickerJson.getDrawable());
        // The source's array is stored, not copied, so both instances then share one values array.
        setValues(imageStickerJson.getValues());
    }

    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    @Override
    public String toString() {
        // Lists every field except drawable, printing values through Arrays.toString so the nine
        // numbers appear instead of an array identity.
        return "ImageStickerJson{" +
                "id=" + id +
                ", xPos=" + xPos +
                ", yPos=" + yPos +
                ", imageStickerImage='" + imageStickerImage + '\'' +
                ", angle=" + angle +
                ", isRound=" + isRound +
                ", height=" + height +
                ", width=" + width +
                ", opacity=" + opacity +
                ", fieldType=" + fieldType +
                ", isReEdited=" + isReEdited +
                ", status=" + status +
                ", isModified=" + isModified +
                ", values=" + Arrays.toString(values) +
                '}';
    }

    @Override
    public ImageStickerJson clone() throws CloneNotSupportedException {

        // Object.clone makes a field-by-field copy of the same class, so the new instance starts
        // equal to this one.
        ImageStickerJson clone = (ImageStickerJson) super.clone();
        clone.id = this.id;
        clone.xPos = this.xPos;
        clone.yPos = this.yPos;
        clone.imageStickerImage = this.imageStickerImage;
        clone.angle = this.angle;
        clone.isRound = this.isRound;
        clone.height = this.height;
        clone.width = this.width;
        clone.opacity = this.opacity;
        clone.fieldType = this.fieldType;
        clone.isReEdited = this.isReEdited;
        clone.status = this.status;
        clone.isModified = this.isModified;
        // values is the only field given its own storage, so changing the clone's array leaves the
        // original's untouched; every other field, including the mutable Drawable, stays shared.
        clone.values = this.values.clone();
        clone.drawable = this.drawable;
        return clone;
    }
}
