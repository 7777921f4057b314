package unnamed;

/**
 * A group of Disposables released together, once: dispose() marks the group disposed and
 * disposes every member it held.
 */
public final class DisposableHolder implements Disposable {
    public volatile boolean disposed;
    public Object resources;

    public DisposableHolder(int capacity) {
        this.resources = new DisposableSet(capacity);
    }

    @Override
    public final void dispose() {
        DisposableSet set;
        // The flag flip and the hand-off of resources share the lock, so only one caller ever
        // receives the set.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = (DisposableSet) resources;
            resources = null;
        }
        // Members are disposed after the lock is released, so their dispose code never runs while
        // holding this monitor.
        disposeAll(set);
    }

    /** Disposes each member of the set. */
    public static void disposeAll(DisposableSet set) {
        // null when an earlier dispose has already taken the set.
        if (set == null) {
            return;
        }
        for (Disposable disposable : set) {
            disposable.dispose();
        }
    }
}
