package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A control drawn on a corner of the selected sticker (0 top-left, 1 top-right, 2 bottom-left,
 * 3 bottom-right); touching it runs its action.
 */
public class StickerIcon {
    public final Drawable drawable;
    public final int position;
    public StickerIconEvent action;
    /** Centre on the screen, set each time it is drawn. */
    public float x;
    public float y;
    public float radius;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setAction(StickerIconEvent action) {
        this.action = action;
    }

    public void draw(Canvas canvas, float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        // Square bounds around the centre, 2 * radius wide, rounded to whole pixels. For example,
        // centre (10.4, 20) and radius 8 give (2, 12, 18, 28).
        drawable.setBounds(Math.round(x - radius), Math.round(y - radius), Math.round(x + radius), Math.round(y + radius));
        drawable.draw(canvas);
    }

    public boolean contains(float touchX, float touchY) {
        // An icon never drawn has radius 0 and catches no touch. The hit test is a circle, not the
        // square bounds.
        return radius > 0 && Math.hypot(touchX - x, touchY - y) <= radius;
    }
}
