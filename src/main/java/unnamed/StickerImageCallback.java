/*
 * Receives a loaded Drawable and swaps it into a StickerView as a new StickerDrawable. The new
 * sticker inherits the replaced sticker's opacity and properties, and takes the file name and
 * aspect flag held by this callback. The constructor used sets kind, and kind decides how onResult
 * sizes the new sticker. Kinds 0 and 2 pass the source sticker's width and height, and kind 2 also
 * calls updateDrawable with them. Kind 1 uses the drawable-only StickerDrawable constructor.
 * onFinished does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

public final class StickerImageCallback implements ResultCallback {
    public final EditorFragment host;
    public final StickerView stickerView;
    public final String fileName;
    public final Sticker source;
    /**
     * Copied onto the new sticker; the four-argument constructor always sets it to true.
     */
    public final boolean preserveRatio;
    /**
     * Set to 0, 1 or 2 by the constructor; onResult treats any value other than 0 and 1 like kind
     * 2.
     */
    public final int kind;

    /**
     * Kind 1. Only the order of the String and Sticker parameters tells it apart from the kind 2
     * constructor.
     */
    public StickerImageCallback(EditorFragment videoEditFragment, String str, Sticker sticker, boolean z, StickerView stickerView) {
        this.kind = 1;
        this.host = videoEditFragment;
        this.fileName = str;
        this.source = sticker;
        this.preserveRatio = z;
        this.stickerView = stickerView;
    }

    public StickerImageCallback(EditorFragment videoEditFragment, Sticker sticker, String str, boolean z, StickerView stickerView) {
        this.kind = 2;
        this.host = videoEditFragment;
        this.source = sticker;
        this.fileName = str;
        this.preserveRatio = z;
        this.stickerView = stickerView;
    }

    /**
     * Kind 0: it takes no aspect flag, so preserveRatio is fixed at true.
     */
    public StickerImageCallback(EditorFragment videoEditFragment, Sticker sticker, String str, StickerView stickerView) {
        this.kind = 0;
        this.host = videoEditFragment;
        this.source = sticker;
        this.fileName = str;
        this.preserveRatio = true;
        this.stickerView = stickerView;
    }

    private final void onScaledFinished() {}

    private final void onOriginalFinished() {}

    private final void onResizedFinished() {}

    /**
     * obj must be a Drawable. A wrong type, a null source sticker or any failure while building
     * the sticker is caught and printed. If the failure comes before replaceSticker, the view
     * keeps its old sticker.
     */
    @Override
    public final void onResult(Object obj) {
        EditorFragment videoEditFragment;
        String fileName;
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                String str = this.fileName;
                Sticker sticker = this.source;
                try {
                    // The size arguments use the source width and height, so the new drawable keeps
                    // the source dimensions.
                    StickerDrawable stickerDrawable = new StickerDrawable(drawable, sticker.getWidth(), sticker.getHeight());
                    stickerDrawable.stickerImage = str;
                    // Only a StickerDrawable source has an opacity to copy; any other Sticker
                    // gives 100. The cast to int truncates, so 57.9 becomes 57.
                    stickerDrawable.setOpacity((int) (sticker instanceof StickerDrawable ? StickerDrawable.class.cast(sticker).opacity : 100.0f));
                    stickerDrawable.preserveRatio = this.preserveRatio;
                    stickerDrawable.properties = sticker.properties;
                    this.stickerView.replaceSticker(stickerDrawable);
                    videoEditFragment = this.host;
                    videoEditFragment.getClass();
                    str.contains("U_Crop_Image_");
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Drawable drawable2 = (Drawable) obj;
                Sticker sticker2 = this.source;
                fileName = this.fileName;
                try {
                    // Unlike kinds 0 and 2, no size arguments are passed, so the source sticker's
                    // width and height are not applied.
                    StickerDrawable stickerDrawable2 = new StickerDrawable(drawable2);
                    stickerDrawable2.stickerImage = fileName;
                    stickerDrawable2.setOpacity((int) (sticker2 instanceof StickerDrawable ? StickerDrawable.class.cast(sticker2).opacity : 100.0f));
                    stickerDrawable2.preserveRatio = this.preserveRatio;
                    stickerDrawable2.properties = sticker2.properties;
                    this.stickerView.replaceSticker(stickerDrawable2);
                    videoEditFragment = this.host;
                    videoEditFragment.getClass();
                    fileName.contains("U_Crop_Image_");
                    return;
                } catch (Throwable e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                Drawable drawable3 = (Drawable) obj;
                fileName = this.fileName;
                Sticker sticker3 = this.source;
                try {
                    StickerDrawable stickerDrawable3 = new StickerDrawable(drawable3, sticker3.getWidth(), sticker3.getHeight());
                    // Applies the same drawable and source size a second time, after the
                    // constructor has already received them.
                    stickerDrawable3.updateDrawable(drawable3, sticker3.getWidth(), sticker3.getHeight());
                    stickerDrawable3.stickerImage = fileName;
                    stickerDrawable3.setOpacity((int) (sticker3 instanceof StickerDrawable ? StickerDrawable.class.cast(sticker3).opacity : 100.0f));
                    stickerDrawable3.preserveRatio = this.preserveRatio;
                    stickerDrawable3.properties = sticker3.properties;
                    this.stickerView.replaceSticker(stickerDrawable3);
                    videoEditFragment = this.host;
                    videoEditFragment.getClass();
                    fileName.contains("U_Crop_Image_");
                    return;
                } catch (Throwable e22) {
                    e22.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onFinished() {
        switch (this.kind) {
            case 1:
            case 0:
            default:
                return;
        }
    }
}
