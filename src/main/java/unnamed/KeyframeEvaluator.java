/*
 * Interpolates keyframe values in one of three modes fixed at construction: gradient colors,
 * PointF positions, or PointValue pairs. Each mode writes into a single cache object allocated by
 * the constructor and returns it, so a result is overwritten by the next call and must be copied
 * if kept. In both point modes a registered value callback is asked first, and only a null answer
 * falls through to the built-in interpolation; missing start or end values there throw
 * IllegalStateException.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeEvaluator extends Interpolator2 {
    public final int mode;
    public final Object cache;

    // mode 0: gradient colors, 1: PointF, 2: PointValue
    public KeyframeEvaluator(List list, int i) {
        super(list);
        this.mode = i;
        switch (i) {
            case 1:
                this.cache = new PointF();
                return;
            case 2:
                this.cache = new PointValue();
                return;
            default:
                // Sizes the gradient cache to the longest color array among the keyframes' start
                // values so one cache fits any keyframe; start values with 3 and 5 stops give
                // arrays of length 5. Null start values are skipped.
                int i2 = 0;
                for (int i3 = 0; i3 < list.size(); i3++) {
                    GradientColors gradientColors = (GradientColors) ((KeyframeValues) list.get(i3)).startValue;
                    if (gradientColors != null) {
                        i2 = Math.max(i2, gradientColors.colors.length);
                    }
                }
                this.cache = new GradientColors(new float[i2], new int[i2]);
        }
    }

    @Override
    public Object evaluate(KeyframeValues keyframeValues, float f) {
        switch (this.mode) {
            case 0:
                GradientColors gradientColors = (GradientColors) keyframeValues.startValue;
                GradientColors gradientColors2 = (GradientColors) keyframeValues.endValue;
                GradientColors gradientColors3 = (GradientColors) this.cache;
                gradientColors3.getClass();
                // Equal gradients, or progress at or beyond either end of 0..1, copy an endpoint
                // instead of blending.
                if (gradientColors.equals(gradientColors2)) {
                    gradientColors3.copyFrom(gradientColors);
                } else if (f <= 0.0f) {
                    gradientColors3.copyFrom(gradientColors);
                } else if (f >= 1.0f) {
                    gradientColors3.copyFrom(gradientColors2);
                } else {
                    int[] iArr = gradientColors.colors;
                    int length = iArr.length;
                    int[] iArr2 = gradientColors2.colors;
                    // Both gradients must have the same stop count; a mismatch throws rather than
                    // pairing stops some other way.
                    if (length != iArr2.length) {
                        throw new IllegalArgumentException(FontListUtils.appendIntString(new StringBuilder("Cannot interpolate between gradients. Lengths vary (").append(iArr.length).append(" vs "), iArr2.length, ")"));
                    } else {
                        int i = 0;
                        int[] iArr3;
                        float[] fArr;
                        while (true) {
                            int i2 = iArr.length;
                            iArr3 = gradientColors3.colors;
                            fArr = gradientColors3.positions;
                            if (i >= i2) {
                                break;
                            } else {
                                // Each stop's position is lerped and its color blended with the
                                // same fraction f.
                                fArr[i] = MathUtils.lerp(gradientColors.positions[i], gradientColors2.positions[i], f);
                                iArr3[i] = AppUtils2.blendColors(f, iArr[i], iArr2[i]);
                                i++;
                            }
                        }
                        // Cache slots past this gradient's length take its last stop, so nothing
                        // stale from a longer gradient remains; 3 stops in a cache of 5 copy slot
                        // 2 into slots 3 and 4.
                        for (int length2 = iArr.length; length2 < fArr.length; length2++) {
                            fArr[length2] = fArr[iArr.length - 1];
                            iArr3[length2] = iArr3[iArr.length - 1];
                        }
                        return gradientColors3;
                    }
                }
                return gradientColors3;
            case 1:
                // evaluate passes the same progress f for both axes; interpolate can pass separate
                // ones.
                return interpolatePoint(keyframeValues, f, f, f);
            default:
                Object obj = keyframeValues.startValue;
                if (obj != null) {
                    Object obj2 = keyframeValues.endValue;
                    if (obj2 != null) {
                        PointValue pointValue = (PointValue) obj;
                        PointValue pointValue2 = (PointValue) obj2;
                        Registry registry = this.valueCallback;
                        if (registry != null) {
                            // A non-null callback result is returned as is and is not written into
                            // the cache.
                            PointValue pointValue3 = (PointValue) registry.getValue(keyframeValues.startFrame, keyframeValues.endFrame, pointValue, pointValue2, f, getInterpolatedProgress(), this.progress);
                            if (pointValue3 != null) {
                                return pointValue3;
                            }
                        }
                        float f2 = MathUtils.lerp(pointValue.x, pointValue2.x, f);
                        float f3 = MathUtils.lerp(pointValue.y, pointValue2.y, f);
                        PointValue pointValue4 = (PointValue) this.cache;
                        pointValue4.x = f2;
                        pointValue4.y = f3;
                        return pointValue4;
                    }
                }
                throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    /**
     * Only the PointF mode overrides this, using the per-axis progress values; the other modes
     * defer to the base class.
     */
    @Override
    public Object interpolate(KeyframeValues keyframeValues, float f, float f2, float f3) {
        switch (this.mode) {
            case 1:
                return interpolatePoint(keyframeValues, f, f2, f3);
            default:
                return super.interpolate(keyframeValues, f, f2, f3);
        }
    }

    /**
     * The callback sees the overall progress f, while the fallback moves x with f2 and y with f3
     * and writes both into the cached PointF.
     */
    public PointF interpolatePoint(KeyframeValues keyframeValues, float f, float f2, float f3) {
        Object obj = keyframeValues.startValue;
        if (obj == null || keyframeValues.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        } else {
            PointF pointF = (PointF) obj;
            PointF pointF2 = (PointF) keyframeValues.endValue;
            Registry registry = this.valueCallback;
            if (registry != null) {
                PointF pointF3 = (PointF) registry.getValue(keyframeValues.startFrame, keyframeValues.endFrame, pointF, pointF2, f, getInterpolatedProgress(), this.progress);
                if (pointF3 != null) {
                    return pointF3;
                }
            }
            PointF pointF4 = (PointF) this.cache;
            float f4 = pointF.x;
            pointF4.set(CrashReporter.interpolateOffset(pointF2.x, f4, f2, f4), CrashReporter.interpolateOffset(pointF2.y, pointF.y, f3, pointF.y));
            return pointF4;
        }
    }
}
