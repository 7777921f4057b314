/*
 * PaintShape that also holds a new, empty RectF in rectBounds when built from a Paint and
 * StrokeStyle; the two-object constructor leaves rectBounds null.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

public class RectPaintShape extends PaintShape {

    public Object rectBounds;

    public RectPaintShape(Paint paint, StrokeStyle strokeStyle) {
        super(paint, strokeStyle);
        rectBounds = new RectF();
    }

    public RectPaintShape(Object first, Object second) {
        super(first, second);
    }
}
