/*
 * Continuation that does nothing when resumed and reports the empty coroutine context; callers
 * share the single INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {

    public final static EmptyContinuation INSTANCE;
    public static final EmptyCoroutineContext context;
    static {
        INSTANCE = new EmptyContinuation();

        context = EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    /**
     * Any result or exception passed in is dropped.
     */
    @Override
    public final void resumeWith(Object arg1) {
    }
}
