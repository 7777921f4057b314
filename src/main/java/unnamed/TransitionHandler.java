package unnamed;

/** Delivers one kind of transition event to a listener. */
public interface TransitionHandler {
    void dispatchTransition(TransitionCallback callback, androidx.transition.Transition transition, boolean isReverse);
}
