/*
 * Animator end listener that acts on a shared TransitionHost according to mode. Mode 0 reports
 * completion to the host's target and moves the state to 5. Any other mode acts only when the
 * state is 3: it notifies the target that the transition starts, sets the state to 4 and starts
 * the host's animator, which chains one animation into the next.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TransitionEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final TransitionHost owner;

    public TransitionEndListener(TransitionHost host, int mode) {
        this.mode = mode;
        this.owner = host;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                TransitionHost host = this.owner;
                ((ImageCallback) host.target).onTransitionComplete();
                host.state = 5;
                break;
            default:
                super.onAnimationEnd(animator);
                TransitionHost host2 = this.owner;
                // After the first pass the state is 4, so a repeated end event does not start the
                // animator again.
                if (host2.state == 3) {
                    TransitionTarget transitionTarget = host2.target;
                    if (transitionTarget != null) {
                        ((ImageCallback) transitionTarget).onTransitionStart();
                    }
                    host2.state = 4;
                    host2.animator.start();
                }
                break;
        }
    }
}
