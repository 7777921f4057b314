package unnamed;

import android.animation.ValueAnimator;

/** Writes each frame of a worm animation into its bounds: the start edge, or the end edge when reversed. */
public final class BoundsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorHelper helper;
    public final Dimensions target;
    public final boolean reverse;

    public BoundsUpdateListener(AnimatorHelper helper, Dimensions target, boolean reverse) {
        this.helper = helper;
        this.target = target;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values (ofInt); a float animator fails this cast.
        int value = (Integer) animation.getAnimatedValue();
        // Reversed runs write the height and forward runs write the width; the other field keeps
        // its last value.
        if (reverse) {
            target.height = value;
        } else {
            target.width = value;
        }
    }
}
