/*
 * Adds nothing to RectPaintShape; the constructor only passes the paint and stroke style up.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHolder extends RectPaintShape {
    public PaintHolder(Paint paint, StrokeStyle cornerDrawable) {
        super(paint, cornerDrawable);
    }
}
