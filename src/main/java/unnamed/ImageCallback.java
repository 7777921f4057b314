package unnamed;

/** Told when the second phase of a two-phase transition starts and when the whole transition completes. */
public interface ImageCallback extends TransitionTarget {
    /**
     * This marks the start of the second phase, not of the whole transition.
     */
    void onTransitionStart();

    void onTransitionComplete();
}
