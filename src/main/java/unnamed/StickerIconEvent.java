package unnamed;

import android.view.MotionEvent;
import com.ui.view.sticker.StickerView;

/**
 * What a StickerIcon does while it is touched. The events carry design-canvas coordinates, the
 * same space as the stickers' matrices and StickerView.midPoint.
 */
public interface StickerIconEvent {
    /**
     * The pointer first went down on the icon; onStickerUp ends the same touch.
     */
    void onStickerDown(StickerView stickerView, MotionEvent event);

    /** A move of the pointer that went down on the icon. */
    void onStickerScale(StickerView stickerView, MotionEvent event);

    void onStickerUp(StickerView stickerView, MotionEvent event);
}
