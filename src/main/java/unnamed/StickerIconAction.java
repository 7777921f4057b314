package unnamed;

import android.view.MotionEvent;
import com.ui.view.sticker.StickerView;

/** Icon action of the given kind; kind 20 removes the sticker when the icon is released. */
public final class StickerIconAction implements StickerIconEvent {
    public final int kind;

    public StickerIconAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onStickerScale(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onStickerUp(StickerView stickerView, MotionEvent event) {
        // Only kind 20 acts, and only on release. Down and move events do nothing for every kind.
        if (kind == 20) {
            stickerView.remove();
        }
    }
}
