package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Puts a loaded image back on the editor's image-sticker layer in place of the sticker with the
 * json's id: width by height at x, y of a canvasWidth by canvasHeight design, turned by angle.
 * mode only tells which caller and url form started the load.
 */
public final class ImageStickerLoadCallback implements ResultCallback {
    public final EditorFragment editor;
    public final ImageStickerJson sticker;
    public final float width;
    public final float height;
    public final float x;
    public final float y;
    public final float canvasWidth;
    public final float canvasHeight;
    public final double angle;
    public final int mode;

    public ImageStickerLoadCallback(EditorFragment editor, ImageStickerJson sticker, float width, float height, float x, float y,
                                    float canvasWidth, float canvasHeight, double angle, int mode) {
        this.editor = editor;
        this.sticker = sticker;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.angle = angle;
        this.mode = mode;
    }

    /**
     * This is the same as the other constructor, with sticker and size given in another order.
     */
    public ImageStickerLoadCallback(EditorFragment editor, float width, float height, ImageStickerJson sticker, float x, float y,
                                    float canvasWidth, float canvasHeight, double angle, int mode) {
        this(editor, sticker, width, height, x, y, canvasWidth, canvasHeight, angle, mode);
    }

    @Override
    public void onResult(Object result) {
        try {
            // Removing first frees the id for the new drawable. If a later step throws, the place
            // stays empty.
            editor.imageStickerView.removeSticker(sticker.getId());
            StickerDrawable drawable = new StickerDrawable((Drawable) result, width, height);
            drawable.stickerImage = sticker.getImageStickerImage();
            // Opacity is taken from the json, not from the sticker that was removed.
            drawable.setOpacity(sticker.getOpacity());
            editor.imageStickerView.addSticker(drawable, sticker.getId(), x, y, canvasWidth, canvasHeight, EditorFragment.canvasScale, angle, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinished() {
    }
}
