/*
 * Draw layer that takes up no area and paints nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class EmptyShape extends BaseDrawLayer {
    public EmptyShape(PathDrawer pathDrawer, LayerModel layerModel) {
        super(pathDrawer, layerModel);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        // The base bounds are computed first and then overwritten, so this layer always reports an
        // empty rect, whatever the base computed.
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Drawing is a no-op, which matches the zero bounds above.
     */
    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {
    }
}
