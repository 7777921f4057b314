package unnamed;

/**
 * Compare-and-set operations on the fields of an AbstractFutureBase and its waiters.
 */
public abstract class AtomicHelper {
    /**
     * Each cas method returns true only when the field held expect and now holds update.
     */
    public abstract boolean casListeners(AbstractFutureBase future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(AbstractFutureBase future, Object expect, Object update);

    public abstract boolean casWaiters(AbstractFutureBase future, Waiter expect, Waiter update);

    /**
     * putNext and putThread are plain writes, not compare-and-set.
     */
    public abstract void putNext(Waiter waiter, Waiter next);

    public abstract void putThread(Waiter waiter, Thread thread);
}
