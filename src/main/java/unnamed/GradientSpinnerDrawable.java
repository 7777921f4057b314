/*
 * The shader is built lazily in draw whenever needsUpdate is set, and onBoundsChange sets that
 * flag so a resize rebuilds it. Colours, value and range are public fields with no setters here.
 * Whoever changes them must set needsUpdate and invalidate the drawable, or the old shader stays
 * in use. Alpha and colour filter go on the paint and need no rebuild.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds (corners rounded by cornerRadius) with a gradient of colors: value turns it by
 * that many degrees, and a range puts the color stops between rangeStart and rangeEnd (fractions).
 * The shader is rebuilt on the next draw after a setter marks needsUpdate.
 */
public final class GradientSpinnerDrawable extends Drawable {
    public final GradientType type;
    public final Float cornerRadius;
    public int[] colors = {0xFF000000, 0xFFFFFFFF};
    public float value;
    public float rangeStart;
    public float rangeEnd = 1f;
    public boolean hasRange;
    public boolean needsUpdate = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public GradientSpinnerDrawable(GradientType type, Float cornerRadius) {
        this.type = type;
        this.cornerRadius = cornerRadius;
    }

    private Shader buildShader(Rect b) {
        float[] stops = null;
        // With a range, stops are spread evenly between rangeStart and rangeEnd. For three colours
        // over 0.2 to 0.8 they are 0.2, 0.5 and 0.8. Without a range, null stops spread the
        // colours evenly over the whole gradient.
        if (hasRange && colors.length > 1) {
            stops = new float[colors.length];
            for (int i = 0; i < colors.length; i++) {
                stops[i] = rangeStart + (rangeEnd - rangeStart) * i / (colors.length - 1);
            }
        }
        float cx = b.exactCenterX(), cy = b.exactCenterY();
        Shader shader;
        if (type == GradientType.RADIAL) {
            // The radius is half the longer side, kept at least 1 because RadialGradient rejects a
            // radius of zero or less, as with empty bounds.
            shader = new RadialGradient(cx, cy, Math.max(1f, Math.max(b.width(), b.height()) / 2f), colors, stops,
                    Shader.TileMode.CLAMP);
        } else if (type == GradientType.SWEEP) {
            shader = new SweepGradient(cx, cy, colors, stops);
        } else {
            // A horizontal line through the centre, left to right; the rotation below turns it to
            // other angles.
            shader = new LinearGradient(b.left, cy, b.right, cy, colors, stops, Shader.TileMode.CLAMP);
        }
        Matrix matrix = new Matrix();
        // Rotating about the bounds' centre turns the gradient in place. For example, value 90
        // makes the linear gradient run top to bottom.
        matrix.setRotate(value, cx, cy);
        shader.setLocalMatrix(matrix);
        return shader;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (needsUpdate) {
            paint.setShader(buildShader(b));
            needsUpdate = false;
        }
        rect.set(b);
        // A null corner radius draws square corners.
        float r = cornerRadius != null ? cornerRadius : 0f;
        canvas.drawRoundRect(rect, r, r, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        needsUpdate = true;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha lives on the paint, so it changes without rebuilding the shader.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because rounded corners and colours with alpha leave some pixels
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
