package unnamed;

/**
 * Controller that applies a state; a state set while one is being applied waits in pendingState
 * until a DeferredAction applies it.
 */
public abstract class MediaController {
    public Object pendingState;
    /**
     * True while pendingState holds a state that has not been applied yet.
     */
    public boolean isPending;

    public abstract void applyState(Object state, boolean animate);
}
