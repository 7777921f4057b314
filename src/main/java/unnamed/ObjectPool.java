package unnamed;

import java.util.ArrayDeque;

public final class ObjectPool extends SizedCache {
    public ObjectPool(long size) {
        super(size);
    }

    // Returns the evicted key to the shared queue for reuse
    @Override
    public final void onEntryEvicted(Object obj, Object obj2) {
        PooledKey key = (PooledKey) obj;
        ArrayDeque queue = PooledKey.queue;
        // The queue is static and shared, so every access to it must lock this same object.
        synchronized (queue) {
            queue.offer(key);
        }
    }
}
