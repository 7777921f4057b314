/*
 * Receives a loaded drawable and places it as a sticker on one of the photo picker activity's two
 * sticker views. The offsets, rectangle, ratio and type are fixed at construction. onResult wraps
 * the drawable in a StickerDrawable built with the two offsets, then adds it with the stored
 * rectangle, the activity's sticker config and the ratio. Types 0 to 2 target the primary view;
 * type 3 and any other value target the secondary one. onFinished does nothing for any type.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

public final class PhotoLoadCallback implements ResultCallback {

    /**
     * Picks the target view in onResult: 0, 1 or 2 use primaryStickerView; 3, larger or negative
     * values use secondaryStickerView.
     */
    public final int type;
    public final PhotoPickerActivity activity;
    /**
     * Passed with offsetY to the StickerDrawable constructor, not to addSticker.
     */
    public final float offsetX;
    public final float offsetY;
    /**
     * With top, width and height, the rectangle handed to addSticker.
     */
    public final float left;
    public final float top;
    public final float width;
    public final float height;
    /**
     * Passed to addSticker next to the activity's sticker config.
     */
    public final double ratio;

    public PhotoLoadCallback(PhotoPickerActivity activity, float offsetX, float offsetY, float left, float top, float width, float height, double ratio, int type) {
        this.type = type;
        this.activity = activity;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    private final void release() {
    }

    private final void recycle() {
    }

    private final void clearCache() {
    }

    private final void reset() {
    }

    private final void cancel() {
    }

    @Override
    public final void onResult(Object obj) {
        // Every branch runs the same steps and differs only in which sticker view receives the
        // result.
        switch (this.type) {
            case 0:
                // The cast sits outside the try, so a result that is not a Drawable throws out of
                // onResult instead of being caught.
                Drawable drawable = (Drawable) obj;
                try {
                    StickerDrawable dLStickerView = new StickerDrawable(drawable, this.offsetX, this.offsetY);
                    PhotoPickerActivity photoPickerActivity = this.activity;
                    // The sticker is added with 0 and false as fixed arguments on every branch.
                    photoPickerActivity.primaryStickerView.addSticker(dLStickerView, 0, this.left, this.top, this.width, this.height, photoPickerActivity.stickerConfig, this.ratio, false);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 1:
                Drawable drawable2 = (Drawable) obj;
                try {
                    StickerDrawable dLStickerView2 = new StickerDrawable(drawable2, this.offsetX, this.offsetY);
                    PhotoPickerActivity photoPickerActivity2 = this.activity;
                    photoPickerActivity2.primaryStickerView.addSticker(dLStickerView2, 0, this.left, this.top, this.width, this.height, photoPickerActivity2.stickerConfig, this.ratio, false);
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
            case 2:
                Drawable drawable3 = (Drawable) obj;
                try {
                    StickerDrawable dLStickerView3 = new StickerDrawable(drawable3, this.offsetX, this.offsetY);
                    PhotoPickerActivity photoPickerActivity3 = this.activity;
                    photoPickerActivity3.primaryStickerView.addSticker(dLStickerView3, 0, this.left, this.top, this.width, this.height, photoPickerActivity3.stickerConfig, this.ratio, false);
                    return;
                } catch (Throwable th3) {
                    th3.printStackTrace();
                    return;
                }
            case 3:
                Drawable drawable4 = (Drawable) obj;
                try {
                    StickerDrawable dLStickerView4 = new StickerDrawable(drawable4, this.offsetX, this.offsetY);
                    PhotoPickerActivity photoPickerActivity4 = this.activity;
                    // Type 3 is handled like the default branch, on the secondary view.
                    photoPickerActivity4.secondaryStickerView.addSticker(dLStickerView4, 0, this.left, this.top, this.width, this.height, photoPickerActivity4.stickerConfig, this.ratio, false);
                    return;
                } catch (Throwable th4) {
                    th4.printStackTrace();
                    return;
                }
            default:
                Drawable drawable5 = (Drawable) obj;
                try {
                    StickerDrawable dLStickerView5 = new StickerDrawable(drawable5, this.offsetX, this.offsetY);
                    PhotoPickerActivity photoPickerActivity5 = this.activity;
                    photoPickerActivity5.secondaryStickerView.addSticker(dLStickerView5, 0, this.left, this.top, this.width, this.height, photoPickerActivity5.stickerConfig, this.ratio, false);
                    return;
                } catch (Throwable th5) {
                    th5.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onFinished() {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
