package unnamed;

/**
 * A coroutine started undispatched that may take over restoring the thread context.
 */
public interface RestorableCoroutine {
    /**
     * True when the caller should restore the thread context itself.
     */
    boolean canRestore();
}
