/*
 * The drop animators of AnimationSetBuilder update this listener on every frame. It copies the
 * animated int into builder.value, the IndicatorValue the indicator draws from. The dimension it
 * was built with chooses whether width, height or radius is written.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Update listener of a drop animation: writes each frame into the builder's value for the given dimension. */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final AnimationSetBuilder builder;
    public final Dimension dimension;

    public AnimatorUpdateDispatcher(int mode, AnimationSetBuilder builder, Dimension dimension) {
        this.mode = mode;
        this.builder = builder;
        this.dimension = dimension;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IndicatorValue value = builder.value;
        // The animator must produce Integer values, for example from ValueAnimator.ofInt. Float
        // values would throw a ClassCastException here.
        int v = (Integer) animation.getAnimatedValue();
        switch (dimension) {
            case Width:
                value.width = v;
                break;
            case Height:
                value.height = v;
                break;
            // Any dimension other than Width or Height writes the radius.
            default:
                value.radius = v;
                break;
        }
    }
}
