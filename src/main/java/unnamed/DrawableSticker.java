package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A shape-crop sticker made of one drawable (the user's image): its bounds in drawable pixels,
 * its opacity (0-100), the image path and a lock flag; position, scale and rotation are in the
 * inherited matrix.
 */
public class DrawableSticker extends StickerState {
    public Drawable drawable;
    public Rect bounds;
    /**
     * In percent, 0 to 100, not the 0 to 255 alpha scale of Drawable.
     */
    public float opacity = 100.0f;
    public String imagePath;
    public boolean isLocked;

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    /** Draws the drawable through the sticker matrix. */
    public void draw(Canvas canvas) {
        // save and restore keep the sticker matrix from affecting later drawing on the canvas.
        canvas.save();
        canvas.concat(matrix);
        // bounds must be set before drawing; setBounds fails on null.
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }
}
