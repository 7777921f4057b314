package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * One ring buffer of LockFreeSet. state packs head (bits 0-29), tail (bits 30-59) and the frozen
 * and closed flags. A full core freezes; next() then gives the larger core that holds its
 * remaining items.
 */
public final class QueueCore {
    public static final Object FROZEN = new UndefinedMarker("REMOVE_FROZEN");
    public static final AtomicLongFieldUpdater<QueueCore> stateField =
            AtomicLongFieldUpdater.newUpdater(QueueCore.class, "state");
    /**
     * Head and tail get 30 bits each and wrap at 2^30. Slots are found with & (capacity - 1), so
     * capacity must be a power of two no larger than 2^30.
     */
    private static final long MASK = 0x3fffffffL;
    private static final long FROZEN_BIT = 1L << 60;
    private static final long CLOSED_BIT = 1L << 61;

    private final int capacity;
    private final boolean singleConsumer;
    private final Object[] items;
    /**
     * Volatile for reads, but written only inside this core's synchronized methods.
     */
    private volatile long state;
    private QueueCore next;

    public QueueCore(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.items = new Object[capacity];
    }

    private static int head(long s) {
        return (int) (s & MASK);
    }

    private static int tail(long s) {
        return (int) ((s >> 30) & MASK);
    }

    private static long pack(long s, int head, int tail) {
        // Keeps the frozen and closed bits of s and replaces head and tail. For example, head 3
        // and tail 5 give (5 << 30) | 3.
        return (s & (FROZEN_BIT | CLOSED_BIT)) | ((long) tail << 30) | head;
    }

    /**
     * 0: added; 1: this core is frozen (move to next()); 2: closed.
     */
    public synchronized int tryAdd(Object element) {
        long s = state;
        if ((s & CLOSED_BIT) != 0) {
            return 2;
        }
        if ((s & FROZEN_BIT) != 0) {
            return 1;
        }
        int head = head(s), tail = tail(s), mask = capacity - 1;
        // A core never holds more than capacity - 2 items. With capacity 8 and head 0, the add at
        // tail 6 freezes the core instead of storing.
        if (((tail + 2) & mask) == (head & mask)) {
            state = s | FROZEN_BIT;
            return 1;
        }
        items[tail & mask] = element;
        state = pack(s, head, (int) ((tail + 1) & MASK));
        return 0;
    }

    /**
     * The first item, null when empty, or FROZEN when this core was replaced.
     */
    public synchronized Object removeFirst() {
        long s = state;
        if ((s & FROZEN_BIT) != 0) {
            return FROZEN;
        }
        int head = head(s), mask = capacity - 1;
        // Equal masked head and tail means empty; the freeze rule keeps a full ring from looking
        // the same.
        if ((head & mask) == (tail(s) & mask)) {
            return null;
        }
        Object element = items[head & mask];
        // The slot is cleared so the core does not keep the removed item reachable.
        items[head & mask] = null;
        state = pack(s, (int) ((head + 1) & MASK), tail(s));
        return element;
    }

    /**
     * Closes this core for adds; false when it is frozen, so close must go on in next().
     */
    public synchronized boolean close() {
        long s = state;
        if ((s & CLOSED_BIT) != 0) {
            return true;
        }
        if ((s & FROZEN_BIT) != 0) {
            return false;
        }
        state = s | CLOSED_BIT;
        return true;
    }

    /**
     * Freezes this core and returns the core, twice as large, that continues it.
     */
    public synchronized QueueCore next() {
        // Frozen first, so from now on tryAdd on this core returns 1 and removeFirst returns
        // FROZEN.
        state |= FROZEN_BIT;
        // Only the first call builds the successor; later calls return the same core.
        if (next == null) {
            QueueCore core = new QueueCore(capacity * 2, singleConsumer);
            long s = state;
            int mask = capacity - 1;
            // Copies the items in order from head to tail into slots 0, 1, 2… of the new core. The
            // new core's head therefore stays 0, and at most capacity - 2 items fit well within
            // its doubled size.
            for (int i = head(s); (i & mask) != (tail(s) & mask); i++) {
                core.items[tail(core.state)] = items[i & mask];
                core.state = pack(core.state, 0, tail(core.state) + 1);
            }
            // A closed core stays closed in its successor.
            core.state |= s & CLOSED_BIT;
            next = core;
        }
        return next;
    }
}
