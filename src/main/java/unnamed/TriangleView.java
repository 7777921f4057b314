package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Draws a downward-pointing triangle whose tip sits at lastX on the bottom edge.
 */
public final class TriangleView extends View {

    public Paint paint;
    public Path path;
    public int height, width;
    public float strokeWidth;
    public int lastX;

    public TriangleView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The path is reset before drawing, so each call draws only the current triangle; paint and
        // path must be set before the first draw.
        path.reset();
        path.moveTo(strokeWidth, strokeWidth / 2f); // half the stroke width keeps the line inside the view
        path.lineTo(lastX, height - strokeWidth / 2f);
        path.lineTo(width - strokeWidth, strokeWidth / 2f);

        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view height is always half its width, for example 120 by 60; the measure specs are
        // ignored.
        setMeasuredDimension(width, width / 2);
    }
}
