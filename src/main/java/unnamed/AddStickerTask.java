package unnamed;

import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

/**
 * Adds a sticker to an ObCShapeStickerView once it has been laid out (posted to the view),
 * centred and fitted like a direct addSticker(sticker, 1, 1).
 */
public final class AddStickerTask implements Runnable {
    public final ObCShapeStickerView stickerView;
    public final DrawableSticker sticker;

    public AddStickerTask(ObCShapeStickerView stickerView, DrawableSticker sticker) {
        this.stickerView = stickerView;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        // Being posted, this runs after layout, when the view's width and height are no longer
        // zero.
        stickerView.addSticker(sticker, 1, 1);
    }
}
