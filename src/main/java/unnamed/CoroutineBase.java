package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Base of a coroutine: its context and whether it starts active. onError says whether a failure
 * was handled here; the base handles none.
 */
public abstract class CoroutineBase {
    public final CoroutineContext context;
    public final boolean active;

    public CoroutineBase(CoroutineContext context, boolean active) {
        this.context = context;
        this.active = active;
    }

    /**
     * Returning false tells the caller the failure was not handled here. A subclass overrides this
     * to claim it.
     */
    public boolean onError(Throwable th) {
        return false;
    }
}
