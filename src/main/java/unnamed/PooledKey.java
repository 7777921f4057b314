package unnamed;

import java.util.ArrayDeque;

/**
 * Cache key that goes back to a shared queue for reuse once it is evicted.
 */
public final class PooledKey {
    /**
     * Static, so one queue serves every instance. ArrayDeque has no locking of its own.
     */
    public static final ArrayDeque queue = new ArrayDeque();
}
