package unnamed;

import android.graphics.Paint;

/**
 * Adds nothing to RectPaintShape; both arguments pass straight through.
 */
public final class PaintHolder extends RectPaintShape {
    public PaintHolder(Paint paint, CornerDrawable cornerDrawable) {
        super(paint, cornerDrawable);
    }
}
