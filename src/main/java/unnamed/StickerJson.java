/*
 * Holds one sticker layer of a template as Gson reads and writes it. Keys missing from the JSON
 * keep the field initializers below, because Gson runs the no-argument constructor when a class
 * has one. Fields without an initializer stay null, and unboxing those getters throws
 * NullPointerException. The drawable field is transient, so Gson's default rules never write it.
 * setAllValues copies one layer into another and shares its arrays; clone() gives the copy its own
 * matrix array.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Arrays;

/** Gson model of one sticker (graphic, shape or text-art) layer of a template (sticker_json). */
public class StickerJson implements Serializable, Cloneable {

    /**
     * Set by the one-argument constructor; otherwise null until it is set or read from JSON.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Has no default, so it stays null when "xPos" is absent, and so does yPos.
     */
    @Expose
    @SerializedName("xPos")
    private Float xPos;

    @Expose
    @SerializedName("yPos")
    private Float yPos;

    @Expose
    @SerializedName("sticker_image")
    private String stickerImage;

    @Expose
    @SerializedName("width")
    private Float width;

    @Expose
    @SerializedName("height")
    private Float height;

    /**
     * A template without "angle" reads as 0 rather than null.
     */
    @Expose
    @SerializedName("angle")
    private Float angle = 0F;

    /**
     * Null when the key is absent.
     */
    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("sticker_color_change")
    private Boolean stickerColorChange = false;

    /**
     * Unlike the other flags, visibility defaults to true, so a layer without the key is shown.
     */
    @Expose
    @SerializedName("sticker_visible")
    private Boolean stickerVisible = true;

    @Expose
    @SerializedName("sticker_lock")
    private Boolean stickerLock = false;

    /** Drawn mirrored left to right (Flip). */
    @Expose
    @SerializedName("sticker_flip")
    private Boolean stickerFlip = false;

    /** Drawable of a copied layer; not saved. */
    private transient Drawable drawable;

    /**
     * Defaults to 100 when the key is absent.
     */
    @Expose
    @SerializedName("opacity")
    private Integer opacity = 100;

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
     * Gson uses this constructor, which is why the defaults above survive a read.
     */
    public StickerJson() {
    }

    /**
     * Only the id is set; every other field keeps its default.
     */
    public StickerJson(Integer id) {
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

    public String getStickerImage() {
        return stickerImage;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getAngle() {
        return angle;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    /**
     * The overload taking a primitive double narrows it to float; a Float argument picks the boxed
     * setter instead.
     */
    public void setAngle(double angle) {
        this.angle = (float) angle;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getStickerColorChange() {
        return stickerColorChange;
    }

    public void setStickerColorChange(Boolean stickerColorChange) {
        this.stickerColorChange = stickerColorChange;
    }

    public Boolean getStickerVisible() {
        return stickerVisible;
    }

    public void setStickerVisible(Boolean stickerVisible) {
        this.stickerVisible = stickerVisible;
    }

    public Boolean getStickerLock() {
        return stickerLock;
    }

    public void setStickerLock(Boolean stickerLock) {
        this.stickerLock = stickerLock;
    }

    public Boolean getStickerFlip() {
        return stickerFlip;
    }

    public void setStickerFlip(Boolean stickerFlip) {
        this.stickerFlip = stickerFlip;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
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

    /**
     * Returns the live array, so writing into it changes this layer and any layer that shares it
     * through setAllValues.
     */
    public float[] getValues() {
        return values;
    }

    /**
     * The reference is stored as given, with no copy made.
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    /** Copies every field from the source; values and drawable are shared with it. */
    public void setAllValues(StickerJson source) {
        // The id is copied too, so both layers carry the same id afterwards.
        setId(source.getId());
        setXPos(source.getXPos());
        setYPos(source.getYPos());
        setStickerImage(source.getStickerImage());
        setWidth(source.getWidth());
        setHeight(source.getHeight());
        setAngle(source.getAngle());
        setColor(source.getColor());
        setStickerColorChange(source.getStickerColorChange());
        setStickerVisible(source.getStickerVisible());
        setStickerLock(source.getStickerLock());
        setStickerFlip(source.getStickerFlip());
        setDrawable(source.getDrawable());
        setOpacity(source.getOpacity());
        setReEdited(source.getReEdited());
        setStatus(source.getStatus());
        // Both layers now point at one array, so a later edit of either layer's matrix is seen by
        // both; clone() is the path that separates them.
        setValues(source.getValues());
    }

    /**
     * Object.clone copies every field shallowly, and only the matrix gets a new array here. The
     * drawable stays shared, and the boxes and strings are immutable. Because the class is
     * Cloneable, super.clone() does not throw.
     */
    @Override
    public StickerJson clone() throws CloneNotSupportedException {
        StickerJson clone = (StickerJson) super.clone();
        // A null matrix, for example after setValues(null), stays null instead of throwing.
        clone.values = values != null ? values.clone() : null;
        return clone;
    }

    @Override
    public String toString() {
        // The drawable is left out, and Arrays.toString prints the matrix contents, e.g. "[0.0,
        // 0.0, ...]", not the array reference.
        return "StickerJson{"
                + "id=" + id
                + ", xPos=" + xPos
                + ", yPos=" + yPos
                + ", stickerImage=" + stickerImage
                + ", width=" + width
                + ", height=" + height
                + ", angle=" + angle
                + ", color=" + color
                + ", stickerColorChange=" + stickerColorChange
                + ", stickerVisible=" + stickerVisible
                + ", stickerLock=" + stickerLock
                + ", stickerFlip=" + stickerFlip
                + ", opacity=" + opacity
                + ", isReEdited=" + isReEdited
                + ", status=" + status
                + ", values=" + Arrays.toString(values)
                + "}";
    }
}
