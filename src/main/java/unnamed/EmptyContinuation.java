package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Shared continuation that discards whatever result it is resumed with.
 */
public final class EmptyContinuation implements Continuation {

    public final static EmptyContinuation INSTANCE;
    public static final sm context;
    static {
        INSTANCE = new EmptyContinuation();

        context = sm.INSTANCE;
    }

    @Override
    public final ContextElement getContext() {
        // Always returns the same sm instance.
        return context;
    }

    @Override
    public final void resumeWith(Object arg1) {
    }
}
