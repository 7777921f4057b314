package unnamed;

/**
 * Transition2 lifecycle listener; the isReverse overloads also carry the playback direction.
 */
public interface TransitionCallback {
    void onTransitionCancel(Transition2 transition);

    void onTransitionEnd(Transition2 transition);

    void onTransitionEnd(Transition2 transition, boolean isReverse);

    void onTransitionPause(Transition2 transition);

    void onTransitionResume(Transition2 transition);

    void onTransitionStart(Transition2 transition, boolean isReverse);

    void onTransitionStart(Transition2 transition);
}
