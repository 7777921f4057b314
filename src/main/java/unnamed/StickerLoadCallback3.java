/*
 * Applies a loaded Drawable to one sticker, setting the sticker's tag, full opacity and current
 * size, then asks the StickerView to redraw it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

public final class StickerLoadCallback3 implements ResultCallback {

    public final Sticker target;
    public final String tag;
    public final StickerView stickerView;

    public StickerLoadCallback3(StickerDrawable sticker, String str, StickerView stickerView) {
        this.target = sticker;
        this.tag = str;
        this.stickerView = stickerView;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a Drawable, and the cast sits outside the try, so any other type
        // throws to the caller.
        Drawable drawable = (Drawable) obj;
        Sticker sticker = this.target;
        try {
            sticker.tag = this.tag;
            sticker.setOpacity(100);
            // Passes the sticker's current width and height, so the new image fits the existing
            // bounds.
            sticker.setDrawable(drawable, sticker.getWidth(), sticker.getHeight());
            stickerView.updateSticker(sticker);
        } catch (Throwable th) {
            // Failures while updating are only logged, and the sticker view may keep its old
            // image.
            th.printStackTrace();
        }
    }

    /**
     * No cleanup needed once loading finishes.
     */
    @Override
    public final void onFinished() {
    }
}
