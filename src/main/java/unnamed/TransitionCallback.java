/*
 * Extends the androidx transition listener and declares every lifecycle callback abstract. An
 * implementation must therefore supply all seven, including both overloads of start and of end.
 */
package unnamed;

import androidx.transition.Transition;

/**
 * Transition lifecycle listener; the isReverse overloads also carry the playback direction.
 */
public interface TransitionCallback extends Transition.TransitionListener {
    void onTransitionCancel(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionEnd(Transition transition, boolean isReverse);

    void onTransitionPause(Transition transition);

    void onTransitionResume(Transition transition);

    void onTransitionStart(Transition transition, boolean isReverse);

    void onTransitionStart(Transition transition);
}
