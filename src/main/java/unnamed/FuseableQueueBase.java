/*
 * Base for queue-like fused operators whose own AtomicInteger value serves as state; clearing,
 * disposal, polling and fusion negotiation are left to subclasses.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FuseableQueueBase extends AtomicInteger implements FusionRequester {
    private static final long serialVersionUID = -1001730202384742097L;

    public abstract void clear();

    public abstract void dispose();

    public abstract boolean isDisposed();

    public abstract boolean isEmpty();

    public abstract Object poll();

    public abstract int requestFusion(int possibleResult);

    /**
     * Both offer overloads always throw UnsupportedOperationException, so values can never be
     * pushed in through this type.
     */
    public final boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called");
    }

    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
