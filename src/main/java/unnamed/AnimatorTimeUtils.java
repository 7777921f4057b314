/*
 * Static helpers that return an animator's total duration or seek an animator, which must be an
 * AnimatorSet, to a given play time.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorTimeUtils {

    public static long getTotalDuration(Animator animator) {
        return animator.getTotalDuration();
    }

    /**
     * Any animator that is not an AnimatorSet makes the cast throw ClassCastException.
     */
    public static void setAnimatorPlayTime(Animator animator, long playTime) {
        ((AnimatorSet) animator).setCurrentPlayTime(playTime);
    }

}
