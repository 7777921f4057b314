package unnamed;

import android.graphics.drawable.Drawable;
import java.util.ArrayList;

/**
 * Adds an image sticker of a template being laid out once its image has loaded: it takes the
 * next sticker id, writes it into the template's entry and places the image width by height at
 * x, y of a canvasWidth by canvasHeight design, turned by angle. mode tells whether the url was
 * used as given (0) or prefixed (1).
 */
public final class ImageStickerCallback implements ResultCallback {
    public final EditorFragment editor;
    public final float width;
    public final float height;
    public final ArrayList<ImageStickerJson> stickers;
    public final ImageStickerJson sticker;
    public final float x;
    public final float y;
    public final float canvasWidth;
    public final float canvasHeight;
    public final double angle;
    public final int mode;

    public ImageStickerCallback(EditorFragment editor, float width, float height, ArrayList<ImageStickerJson> stickers,
                                ImageStickerJson sticker, float x, float y, float canvasWidth, float canvasHeight, double angle, int mode) {
        this.editor = editor;
        this.width = width;
        this.height = height;
        this.stickers = stickers;
        this.sticker = sticker;
        this.x = x;
        this.y = y;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.angle = angle;
        this.mode = mode;
    }

    @Override
    public void onResult(Object result) {
        try {
            StickerDrawable drawable = new StickerDrawable((Drawable) result, width, height);
            // The counter is raised before it is used, so each added sticker gets an id one above
            // the last.
            editor.stickerCounter++;
            // The index comes from stickers but selects from the template's list, so both must
            // hold the same entries in the same order. A sticker missing from stickers gives -1,
            // and get then throws.
            editor.template.getImageStickerJson().get(stickers.indexOf(sticker)).setId(editor.stickerCounter);
            drawable.setImagePath(sticker.getImageStickerImage());
            drawable.setImageOpacity(sticker.getOpacity());
            editor.imageStickerView.addSticker(drawable, editor.stickerCounter, x, y, canvasWidth, canvasHeight, EditorFragment.canvasScale, angle, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed load adds nothing and takes no id.
     */
    @Override
    public void onFinished() {
    }
}
