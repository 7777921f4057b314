/*
 * Gson model of a template: sample image, flags, size, frame and background, lists of image
 * stickers, texts and stickers, pending changed objects, and audio. Every field carries @Expose
 * and a @SerializedName key, so it takes part when Gson is set to honor @Expose. The ways to
 * duplicate an instance differ in depth. copy and setAllValue share nested objects and lists, and
 * they cover only a subset of the fields. clone deep-copies the backgrounds, the three lists and
 * the changed objects.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateJson implements Serializable, Cloneable {

    @Expose
    @SerializedName("sample_image")
    private String sampleImg;

    /**
     * These initializer defaults apply when Gson builds the object through the no-argument
     * constructor and the key is missing: preview-original true, offline 0 and free 1.
     */
    @Expose
    @SerializedName("is_preview_original")
    private Boolean isPreviewOriginal = true;

    /**
     * Boxed flags such as this one stay null when the JSON lacks the key, so unboxing them needs a
     * null check.
     */
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;

    @Expose
    @SerializedName("is_offline")
    private Integer isOffline = 0;

    @Expose
    @SerializedName("json_id")
    private Integer jsonId;

    @Expose
    @SerializedName("is_portrait")
    private Integer isPortrait;

    /**
     * clone never deep-copies frameJson; it stays shared with the source, as does audioJson.
     */
    @Expose
    @SerializedName("frame_json")
    private FrameJson frameJson;

    @Expose
    @SerializedName("background_json")
    private BackgroundJson backgroundJson;

    @Expose
    @SerializedName("prefix_url")
    private String prefixUrl;

    /**
     * Primitive floats: an absent key leaves 0, never null.
     */
    @Expose
    @SerializedName("height")
    private float height;
    @Expose
    @SerializedName("width")
    private float width;

    /**
     * Null until set or deserialized; clone turns a null list into an empty one.
     */
    @Expose
    @SerializedName("image_sticker_json")
    private ArrayList<ImageStickerJson> imageStickerJson = null;

    @Expose
    @SerializedName("text_json")
    private ArrayList<TextJson> textJson = null;


    @Expose
    @SerializedName("sticker_json")
    private ArrayList<StickerJson> stickerJson = null;

    @Expose
    @SerializedName("is_free")
    private Integer isFree = 1;

    /**
     * The JSON key uses the mixed-case name reEdit_Id exactly as written.
     */
    @Expose
    @SerializedName("reEdit_Id")
    private Integer reEdit_Id;

    /**
     * The changed objects are deep-copied by clone but skipped by both copy and setAllValue.
     */
    @Expose
    @SerializedName("changed_text_json")
    private TextJson changedTextJson = null;

    @Expose
    @SerializedName("changed_image_sticker_json")
    private ImageStickerJson changedImageStickerJson = null;

    @Expose
    @SerializedName("changed_sticker_json")
    private StickerJson changedStickerJson = null;

    @Expose
    @SerializedName("changed_background_json")
    private BackgroundJson changedBackgroundJson;

    @Expose
    @SerializedName("changed_layer_json")
    private LayerPosition changedLayerJson;

    /**
     * Not carried over by copy or setAllValue, and kept as a shared reference by clone.
     */
    @Expose
    @SerializedName("audio_json")
    private AudioJson audioJson;

    /**
     * Primitive, so an absent key leaves false.
     */
    @Expose
    @SerializedName("is_show_last_edit_dialog")
    private boolean isShowLastEditDialog = false;

    public TemplateJson() {}

    /**
     * Sets only jsonId; every other field keeps its initializer default.
     */
    public TemplateJson(Integer jsonId) {
        this.jsonId = jsonId;
    }

    /**
     * isPreviewOriginal and isShowLastEditDialog keep their defaults here, while isOffline and
     * isFree are overwritten even when the arguments are null.
     */
    public TemplateJson(String sampleImg, Integer isFeatured, Integer isOffline, Integer jsonId, Integer isFree) {
        this.sampleImg = sampleImg;
        this.isFeatured = isFeatured;
        this.isOffline = isOffline;
        this.jsonId = jsonId;
        this.isFree = isFree;
    }

    /**
     * Shallow copy of a subset of the fields. The lists, frame and background are shared by
     * reference, so editing a list through either object changes both. prefixUrl, the changed
     * objects and audioJson are not copied and stay null. isPreviewOriginal is reset to its
     * default of true rather than copied.
     */
    public TemplateJson copy() {
        TemplateJson jsonObj = new TemplateJson();
        jsonObj.setSampleImg(this.sampleImg);
        jsonObj.setIsFeatured(this.isFeatured);
        jsonObj.setShowLastEditDialog(this.isShowLastEditDialog);
        jsonObj.setHeight(this.height);
        jsonObj.setIsFree(this.isFree);
        jsonObj.setIsOffline(this.isOffline);
        jsonObj.setJsonId(this.jsonId);
        jsonObj.setIsPortrait(this.isPortrait);
        jsonObj.setFrameJson(this.frameJson);
        jsonObj.setBackgroundJson(this.backgroundJson);
        jsonObj.setWidth(this.width);
        jsonObj.setImageStickerJson(this.imageStickerJson);
        jsonObj.setTextJson(this.textJson);
        jsonObj.setStickerJson(this.stickerJson);
        jsonObj.setReEdit_Id(this.reEdit_Id);
        return jsonObj;
    }

    public String getSampleImg() {
        return sampleImg;
    }

    public void setSampleImg(String sampleImg) {
        this.sampleImg = sampleImg;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }


    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public Integer getIsPortrait() {
        return isPortrait;
    }

    public void setIsPortrait(Integer isPortrait) {
        this.isPortrait = isPortrait;
    }

    public FrameJson getFrameJson() {
        return frameJson;
    }

    public void setFrameJson(FrameJson frameJson) {
        this.frameJson = frameJson;
    }


    public BackgroundJson getBackgroundJson() {
        return backgroundJson;
    }

    public void setBackgroundJson(BackgroundJson backgroundJson) {
        this.backgroundJson = backgroundJson;
    }

    public String getPrefixUrl() {
        return prefixUrl;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }


    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public ArrayList<ImageStickerJson> getImageStickerJson() {
        return imageStickerJson;
    }

    public void setImageStickerJson(ArrayList<ImageStickerJson> imageStickerJson) {
        this.imageStickerJson = imageStickerJson;
    }

    public ArrayList<TextJson> getTextJson() {
        return textJson;
    }

    public void setTextJson(ArrayList<TextJson> textJson) {
        this.textJson = textJson;
    }


    public ArrayList<StickerJson> getStickerJson() {
        return stickerJson;
    }

    public void setStickerJson(ArrayList<StickerJson> stickerJson) {
        this.stickerJson = stickerJson;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getReEdit_Id() {
        return reEdit_Id;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public TextJson getChangedTextJson() {
        return changedTextJson;
    }

    public void setChangedTextJson(TextJson changedTextJson) {
        this.changedTextJson = changedTextJson;
    }

    public ImageStickerJson getChangedImageStickerJson() {
        return changedImageStickerJson;
    }

    public void setChangedImageStickerJson(ImageStickerJson changedImageStickerJson) {
        this.changedImageStickerJson = changedImageStickerJson;
    }

    public StickerJson getChangedStickerJson() {
        return changedStickerJson;
    }

    public void setChangedStickerJson(StickerJson changedStickerJson) {
        this.changedStickerJson = changedStickerJson;
    }

    public BackgroundJson getChangedBackgroundJson() {
        return changedBackgroundJson;
    }

    public void setChangedBackgroundJson(BackgroundJson changedBackgroundJson) {
        this.changedBackgroundJson = changedBackgroundJson;
    }

    public LayerPosition getChangedLayerJson() {
        return changedLayerJson;
    }

    public void setChangedLayerJson(LayerPosition changedLayerJson) {
        this.changedLayerJson = changedLayerJson;
    }


    public void setPreviewOriginall(Boolean previewOriginal) {
        isPreviewOriginal = previewOriginal;
    }

    public Boolean getPreviewOriginal() {
        return isPreviewOriginal;
    }


    public AudioJson getAudioJson() {
        return audioJson;
    }

    public void setAudioJson(AudioJson audioJson) {
        this.audioJson = audioJson;
    }

    public boolean getShowLastEditDialog() {
        return isShowLastEditDialog;
    }

    public void setShowLastEditDialog(boolean showLastEditDialog) {
        isShowLastEditDialog = showLastEditDialog;
    }

    /**
     * Overwrites this object's fields with the same subset that copy uses, except
     * isShowLastEditDialog, which keeps its value. Fields outside the subset, including prefixUrl,
     * the changed objects and audioJson, are left untouched. References are shared, not
     * duplicated.
     */
    public void setAllValue(TemplateJson jsonObj) {
        this.setSampleImg(jsonObj.getSampleImg());
        this.setIsFeatured(jsonObj.getIsFeatured());
        this.setHeight(jsonObj.getHeight());
        this.setIsFree(jsonObj.getIsFree());
        this.setIsOffline(jsonObj.getIsOffline());
        this.setJsonId(jsonObj.getJsonId());
        this.setIsPortrait(jsonObj.getIsPortrait());
        this.setFrameJson(jsonObj.getFrameJson());
        this.setBackgroundJson(jsonObj.getBackgroundJson());
        this.setWidth(jsonObj.getWidth());
        this.setImageStickerJson(jsonObj.getImageStickerJson());
        this.setTextJson(jsonObj.getTextJson());
        this.setStickerJson(jsonObj.getStickerJson());
        this.setReEdit_Id(jsonObj.getReEdit_Id());
    }

    /**
     * super.clone copies every field's reference, and the steps below then replace the nested
     * objects with their own clones.
     */
    @Override
    public TemplateJson clone() throws CloneNotSupportedException {
        TemplateJson clone = (TemplateJson) super.clone();

        // Reassigning Strings and boxed values repeats what super.clone did; frameJson, prefixUrl
        // and audioJson stay shared with this object.
        clone.sampleImg = this.sampleImg;
        clone.isPreviewOriginal = this.isPreviewOriginal;
        clone.isFeatured = this.isFeatured;
        clone.isOffline = this.isOffline;
        clone.jsonId = this.jsonId;
        clone.isPortrait = this.isPortrait;

        // A null background stays null; otherwise a CloneNotSupportedException from its clone
        // propagates to the caller.
        if (this.backgroundJson != null) {
            clone.backgroundJson = this.backgroundJson.clone();
        } else {
            clone.backgroundJson = null;
        }

        clone.height = this.height;
        clone.width = this.width;

        // A null list becomes an empty list in the clone. Elements whose clone throws are logged
        // and left out, so the copy can be shorter than the source.
        ArrayList<ImageStickerJson> cloneImageStickers = new ArrayList<>();
        if (this.imageStickerJson != null) {
            for (ImageStickerJson sticker : this.imageStickerJson) {
                try {
                    cloneImageStickers.add(sticker.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        clone.imageStickerJson = cloneImageStickers;

        ArrayList<TextJson> cloneTextJson = new ArrayList<>();
        if (this.textJson != null) {
            for (TextJson texts : this.textJson) {
                try {
                    cloneTextJson.add(texts.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        clone.textJson = cloneTextJson;

        ArrayList<StickerJson> cloneStickerJson = new ArrayList<>();
        if (this.stickerJson != null) {
            for (StickerJson stickers : this.stickerJson) {
                try {
                    cloneStickerJson.add(stickers.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        clone.stickerJson = cloneStickerJson;

        clone.isFree = this.isFree;
        clone.reEdit_Id = this.reEdit_Id;

        // Each changed object is cloned when present and stays null otherwise; exceptions from
        // these clones propagate, unlike those of list elements.
        if (this.changedTextJson != null) {
            clone.changedTextJson = this.changedTextJson.clone();
        } else {
            clone.changedTextJson = null;
        }

        if (this.changedImageStickerJson != null) {
            clone.changedImageStickerJson = this.changedImageStickerJson.clone();
        } else {
            clone.changedImageStickerJson = null;
        }

        if (this.changedStickerJson != null) {
            clone.changedStickerJson = this.changedStickerJson.clone();
        } else {
            clone.changedStickerJson = null;
        }

        if (this.changedLayerJson != null) {
            clone.changedLayerJson = this.changedLayerJson.clone();
        } else {
            clone.changedLayerJson = null;
        }

        if (this.changedBackgroundJson != null) {
            clone.changedBackgroundJson = this.changedBackgroundJson.clone();
        } else {
            clone.changedBackgroundJson = null;
        }

        return clone;
    }

    @Override
    public String toString() {
        // Labels the output JsonListObj and omits prefixUrl, isPreviewOriginal and
        // isShowLastEditDialog.
        return "JsonListObj{" +
                "sampleImg='" + sampleImg + '\'' +
                ", isFeatured=" + isFeatured +
                ", isOffline=" + isOffline +
                ", jsonId=" + jsonId +
                ", isPortrait=" + isPortrait +
                ", frameJson=" + frameJson +
                ", backgroundJson=" + backgroundJson +
                ", height=" + height +
                ", width=" + width +
                ", imageStickerJson=" + imageStickerJson +
                ", textJson=" + textJson +
                ", stickerJson=" + stickerJson +
                ", isFree=" + isFree +
                ", reEdit_Id=" + reEdit_Id +
                ", changedTextJson=" + changedTextJson +
                ", changedImageStickerJson=" + changedImageStickerJson +
                ", changedStickerJson=" + changedStickerJson +
                ", changedBackgroundJson=" + changedBackgroundJson +
                ", changedLayerJson=" + changedLayerJson +
                ", audioJson=" + audioJson +
                '}';
    }

}
