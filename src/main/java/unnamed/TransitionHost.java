package unnamed;

import android.animation.Animator;

/**
 * Runs a two-phase transition: state 3 while the first phase runs, 4 during the second (animator),
 * 5 once complete.
 */
public final class TransitionHost {
    public TransitionTarget target;
    public int state;
    public Animator animator;
}
