package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.sync.Mutex;

/**
 * Cancellation handler that releases the mutex held by the given owner.
 */
public final class UnlockHandler extends Lambda implements Function1 {
    final Mutex mutex;
    final Object owner;

    public UnlockHandler(Mutex mutex, Object owner) {
        // Arity 1: invoked with the cancellation cause, which is ignored.
        super(1);
        this.mutex = mutex;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object cause) {
        // Releases the lock only as this owner. Mutex.unlock throws if the mutex is not held by
        // it.
        mutex.unlock(owner);
        return Unit.INSTANCE;
    }
}
