/*
 * Coroutine dispatcher that runs each dispatched runnable at once on the calling thread and leaves
 * continuations unwrapped, so nothing is queued and nothing needs releasing.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Dispatcher that needs no dispatch: work runs at once on the calling thread.
 */
public final class DirectDispatcher extends ContextDispatcher {
    public static final DirectDispatcher INSTANCE = new DirectDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        runnable.run();
    }

    @Override
    public Continuation interceptContinuation(Continuation continuation) {
        // The continuation comes back unchanged, so a resumption goes straight to it without any
        // dispatch step.
        return continuation;
    }

    @Override
    public void releaseInterceptedContinuation(Continuation continuation) {
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
