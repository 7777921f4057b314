package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation resumed through a dispatcher: the continuation it wraps and the thread-context
 * state counted for its context.
 */
public final class ContextContinuation {
    public final Continuation delegate;
    /**
     * Null until assigned; the constructor sets only delegate.
     */
    public Object contextState;

    public ContextContinuation(Continuation delegate) {
        this.delegate = delegate;
    }
}
