/*
 * Implements the updater operations with monitor locks: the put methods write Waiter fields
 * directly. Each cas method locks the AbstractFutureBase instance, compares the field and replaces
 * it only on a match.
 */
package unnamed;

public final class WaiterFieldUpdater extends AtomicHelper {
    @Override
    public final void putNext(Waiter v, Waiter newValue) {
        v.next = newValue;
    }

    @Override
    public final void putThread(Waiter v, Thread newValue) {
        v.thread = newValue;
    }

    @Override
    public final boolean casListeners(AbstractFutureBase v, ListenerNode expect, ListenerNode update) {
        synchronized (v) {
            // Comparison uses ==, not equals, so an equal but distinct object fails; true is
            // returned only after the swap.
            if (v.listeners == expect) {
                v.listeners = update;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(AbstractFutureBase v, Object expect, Object update) {
        synchronized (v) {
            if (v.value == expect) {
                v.value = update;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casWaiters(AbstractFutureBase v, Waiter expect, Waiter update) {
        synchronized (v) {
            if (v.waiters == expect) {
                v.waiters = update;
            } else {
                return false;
            }
        }
        return true;
    }
}
