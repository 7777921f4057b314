/*
 * Compare-and-set on a future's listeners, value and waiters, done by locking on the future
 * itself. Each swap succeeds only while the field still holds the expected reference, compared by
 * identity and not equals. The waiter's link and thread are written plainly, without the lock.
 */
package unnamed;

public final class CasHelper extends AtomicHelper {
    @Override
    public final boolean casListeners(AbstractFutureBase future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            // On a mismatch it returns false and writes nothing.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(AbstractFutureBase future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(AbstractFutureBase future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
