/*
 * Captures a sticker, its index, position, rotation, scale and angle at construction, so run
 * applies exactly those values whenever it is executed. Mode 0 calls transformSticker, mode 1
 * placeSticker and any other mode positionSticker. The text-sticker constructor fixes mode at 2,
 * so text stickers take the positionSticker path.
 */
package unnamed;

import com.ui.view.sticker.StickerView;

// Runs a deferred sticker update on the view; mode picks the StickerView call.
public final class StickerRunnable implements Runnable {
    public final int mode;
    public final StickerView view;
    public final float posX;
    public final float posY;
    public final float rotation;
    public final float scale;
    public final Sticker sticker;
    public final double angle;
    public final int index;

    public StickerRunnable(StickerView view, StickerDrawable drawable, int index, float posX, float posY, float rotation, float scale, float extra, double angle, boolean flag, int mode) {
        this.mode = mode;
        this.view = view;
        this.sticker = drawable;
        this.index = index;
        this.posX = posX;
        this.posY = posY;
        this.rotation = rotation;
        this.scale = scale;
        this.angle = angle;
    }

    /**
     * Mode is hard-wired to 2 here, which run routes to the default branch.
     */
    public StickerRunnable(StickerView view, TextSticker textSticker, int index, float posX, float posY, float rotation, float scale, double angle) {
        this.mode = 2;
        this.view = view;
        this.sticker = textSticker;
        this.index = index;
        this.posX = posX;
        this.posY = posY;
        this.rotation = rotation;
        this.scale = scale;
        this.angle = angle;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Case 0 passes the same values as the other calls; only the view method differs.
            case 0:
                float rotationValue = rotation;
                float scaleValue = scale;
                view.transformSticker(sticker, index, posX, posY, rotationValue, scaleValue, angle);
                return;
            case 1:
                view.placeSticker(sticker, index, posX, posY, rotation, scale, angle);
                return;
            default:
                view.positionSticker(sticker, index, posX, posY, rotation, scale, angle);
        }
    }
}
