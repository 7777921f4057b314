/*
 * Base class that builds one animator per instance, keeps its duration, and starts the animator
 * only when it is not already running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

public abstract class AnimatorHolder {

    public final AnimationContext animationContext;
    public long duration;
    public Animator animator;

    public AnimatorHolder(AnimationContext animationContext) {
        this.animationContext = animationContext;
        this.duration = 350L;
        // The subclass factory runs during this constructor, after duration is set to 350 ms, so
        // it can read duration but not the subclass's own fields, which are not yet initialized.
        this.animator = createAnimator();
    }

    public abstract Animator createAnimator();

    public final void setDuration(long j5) {
        this.duration = j5;
        Animator animator = this.animator;
        if (animator instanceof ValueAnimator) {
            animator.setDuration(j5);
        }
    }


    public final void startAnimation() {
        Animator animator = this.animator;
        if (animator == null || animator.isRunning()) {
            return;
        }
        animator.start();
    }
}
