/*
 * Keeps a square's geometry (a centre point, a half-size offset, a bounds object and a reversed
 * flag) on top of AnimatorHolder, and builds the animators that play over it. createRect turns the
 * geometry into a rectangle, and createAnimator(int, int, …) makes eased integer animators whose
 * frames go to a BoundsUpdateListener. seekTo scrubs the holder's AnimatorSet by handing a time
 * budget to its children one after another.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimatorHelper extends AnimatorHolder {
    public final Dimensions bounds = new Dimensions();
    public boolean reversed;
    public int centerX;
    public int centerY;
    public int offset;

    public AnimatorHelper(AnimationContext task) {
        super(task);
    }

    @Override
    public final Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    /**
     * With reverse the corners swap, giving left > right and top > bottom. For example, centre
     * (50, 40) with offset 10 gives (40, 30, 60, 50) normally and (60, 50, 40, 30) when reversed.
     */
    public final AnimatorRect createRect(boolean reverse) {
        int left;
        int top;
        int right;
        int bottom;
        if (reverse) {
            left = this.centerX + this.offset;
            top = this.centerY + this.offset;
            right = this.centerX - this.offset;
            bottom = this.centerY - this.offset;
        } else {
            left = this.centerX - this.offset;
            top = this.centerY - this.offset;
            right = this.centerX + this.offset;
            bottom = this.centerY + this.offset;
        }
        return new AnimatorRect(left, top, right, bottom);
    }

    /**
     * Each frame's int value reaches a BoundsUpdateListener bound to this helper, the target
     * Dimensions and the reverse flag.
     */
    public final ValueAnimator createAnimator(int from, int to, long duration, boolean reverse, Dimensions target) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new BoundsUpdateListener(this, target, reverse));
        return animator;
    }

    public AnimatorHelper seekTo(float position) {
        // Before an animator exists there is nothing to seek; returning this keeps calls
        // chainable.
        if(this.animator == null) {
            return this;
        }

        // The fraction becomes an absolute time that is spent child by child: each child gets
        // min(remaining, its duration). For example, duration 1000 and position 0.5 give 500;
        // children of 300 and 400 ms are set to 300 and 200, and any later child to 0.
        long accumulatedTime = ((long)(position * ((float)this.duration)));
        for (Animator child : ((AnimatorSet)this.animator).getChildAnimations()) {
            ValueAnimator childAnimator = (ValueAnimator) child;
            long playTime = childAnimator.getDuration();
            if(accumulatedTime <= playTime) {
                playTime = accumulatedTime;
            }

            childAnimator.setCurrentPlayTime(playTime);
            accumulatedTime -= playTime;
        }

        return this;
    }
}
