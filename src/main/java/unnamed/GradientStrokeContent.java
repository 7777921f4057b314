/*
 * Draws a stroke whose paint uses a linear or radial gradient, driven by three keyframe
 * animations: color stops, start point and end point. The constructor registers this object as an
 * update listener on each animation and adds each one to the base layer. On each draw, a key built
 * from the three animations' progress selects a cached shader, and a new shader is built and
 * cached on a miss. onValueChanged can install a callback animation whose colors replace the
 * keyframed ones through resolveColors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeContent
    extends StrokeContent {
    public final String name;
    public final GradientType gradientType;
    /**
     * Shaders keyed by cacheKey. gradientType is final, so an instance only ever uses the cache
     * that matches it.
     */
    public final LongObjectCache linearShaderCache = new LongObjectCache();
    public final LongObjectCache radialShaderCache = new LongObjectCache();
    public final RectF gradientBounds = new RectF();
    public final KeyframeEvaluator gradientColors;
    public final KeyframeEvaluator startPoint;
    public final KeyframeEvaluator endPoint;
    public final boolean hidden;
    /**
     * Multiplier applied to each animation's progress in cacheKey.
     */
    public final int cacheScale;
    /**
     * Optional color override; while it is null, the keyframed colors are used.
     */
    public ValueCallbackAnimation colorStopsAnimation;

    public GradientStrokeContent(PathDrawer lottieDrawable, ShapeCallback baseLayer, GradientStroke gradientStroke) {
        super(lottieDrawable, baseLayer, gradientStroke.capType.toPaintCap(), gradientStroke.joinType.toPaintJoin(), gradientStroke.miterLimit, gradientStroke.opacity, gradientStroke.width, gradientStroke.lineDashPattern, gradientStroke.dashOffset);
        this.name = gradientStroke.name;
        this.gradientType = gradientStroke.gradientType;
        this.hidden = gradientStroke.hidden;
        // One step per 32 frames, truncated; e.g. a 96-frame composition gives 3.
        this.cacheScale = (int) (lottieDrawable.composition.getDurationFrames() / 32.0f);
        KeyframeAnimation gradientColorAnimation = gradientStroke.gradientColor.createAnimation();
        this.gradientColors = (KeyframeEvaluator) gradientColorAnimation;
        // Listening lets this content react when the animation updates; handing the animation to
        // the base layer attaches it to that layer next to the other two.
        gradientColorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(gradientColorAnimation);

        KeyframeAnimation startPointAnimation = gradientStroke.startPoint.createAnimation();
        this.startPoint = (KeyframeEvaluator) startPointAnimation;
        startPointAnimation.addUpdateListener(this);
        baseLayer.addAnimation(startPointAnimation);

        KeyframeAnimation endPointAnimation = gradientStroke.endPoint.createAnimation();
        this.endPoint = (KeyframeEvaluator) endPointAnimation;
        endPointAnimation.addUpdateListener(this);
        baseLayer.addAnimation(endPointAnimation);
    }

    @Override
    public final void onValueChanged(CustomTabsLaunchable callback, Object property) {
        super.onValueChanged(callback, property);

        // Compared by identity: only this exact key object swaps the color override, and the
        // superclass has already handled every other property.
        if (property == StickerConstants.emptyIntegerArray) {
            if (colorStopsAnimation != null) {
                // The previous override is detached first, so the layer does not keep driving it.
                layer.removeAnimation(colorStopsAnimation);
            }

            // A null callback clears the override and returns to the keyframed colors.
            if (callback == null) {
                colorStopsAnimation = null;
            } else {
                colorStopsAnimation = new ValueCallbackAnimation(callback, null);
                colorStopsAnimation.addUpdateListener(this);
                layer.addAnimation(colorStopsAnimation);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas, Matrix parentMatrix, int parentAlpha)
    {
        // Hidden strokes draw nothing, not even the base stroke.
        if (this.hidden) {
            return;
        }

        getBounds(this.gradientBounds, parentMatrix, false);
        Shader shader;
        if (this.gradientType == GradientType.LINEAR) {

            // Looks in the cache first and builds a shader only on a miss; a null result counts as
            // the miss.
            long linearGradientKey = this.cacheKey();
            shader = (LinearGradient) this.linearShaderCache.get(null, linearGradientKey);
            if (shader == null) {

                PointF startPoint = (PointF) this.startPoint.getValue();
                PointF endPoint = (PointF) this.endPoint.getValue();
                GradientColor gradientColor = (GradientColor) this.gradientColors.getValue();
                // Override colors, if any, take precedence over the keyframed ones.
                int[] colors = resolveColors(gradientColor.colors);
                float[] positions = gradientColor.positions;
                shader = new LinearGradient(
                    startPoint.x,
                    startPoint.y,
                    endPoint.x,
                    endPoint.y,
                    colors,
                    positions,
                    Shader.TileMode.CLAMP);
                this.linearShaderCache.put(linearGradientKey, shader);
            }
        } else { // Radial

            long radialGradientKey = this.cacheKey();
            shader = (RadialGradient) this.radialShaderCache.get(null, radialGradientKey);
            if (shader == null) {

                PointF startPoint = (PointF) this.startPoint.getValue();
                PointF endPoint = (PointF) this.endPoint.getValue();
                GradientColor gradientColor = (GradientColor) this.gradientColors.getValue();
                int[] colors = resolveColors(gradientColor.colors);
                float[] positions = gradientColor.positions;
                float x0 = startPoint.x;
                float y0 = startPoint.y;
                float x1 = endPoint.x;
                float y1 = endPoint.y;
                // The radius is the start-to-end distance, floored at Float.MIN_VALUE because
                // RadialGradient rejects a radius of zero; start (0,0) and end (3,4) give 5, and
                // equal points give Float.MIN_VALUE.
                float radius = Math.max((float) Math.hypot(x1 - x0, y1 - y0), Float.MIN_VALUE);
                shader = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
                this.radialShaderCache.put(radialGradientKey, shader);
            }
        }

        // Set on every draw, cache hits included, so a reused shader follows the current parent
        // matrix before the superclass strokes with this paint.
        shader.setLocalMatrix(parentMatrix);
        this.paint.setShader(shader);
        super.onDraw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Scales each progress by cacheScale, rounds it, and folds the nonzero results into a hash
     * that starts at 17. Zero factors are skipped so they cannot zero the product. With cacheScale
     * 3 and progress 0.5, 1.0 and 0, the factors are 2 and 3 and the color term is skipped:
     * 17*31*2 = 1054, then 1054*31*3 = 98022.
     */
    public final int cacheKey() {
        int startPointProgress = Math.round(this.startPoint.progress * this.cacheScale);
        int endPointProgress = Math.round(this.endPoint.progress * this.cacheScale);
        int colorProgress = Math.round(this.gradientColors.progress * this.cacheScale);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    /**
     * With no override, returns the input unchanged. With one, the values are unboxed into the
     * given array when the lengths match, which overwrites the caller's array in place, or into a
     * new array sized to the override otherwise; e.g. 3 keyframe colors and 4 override colors
     * yield a new 4-element array.
     */
    public final int[] resolveColors(int[] colors) {
        if (colorStopsAnimation != null) {
            Integer[] dynamicColors = (Integer[]) colorStopsAnimation.getValue();
            if (colors.length == dynamicColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = dynamicColors[i];
                }
            } else {
                colors = new int[dynamicColors.length];
                for (int i = 0; i < dynamicColors.length; i++) {
                    colors[i] = dynamicColors[i];
                }
            }
        }
        return colors;
    }
}
