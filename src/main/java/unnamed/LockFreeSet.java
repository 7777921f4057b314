/*
 * Front end for a chain of QueueCore instances held in _cur. Each operation reads the current core
 * and calls it. When the core answers that it must be replaced, the operation moves _cur to
 * core.next() with compare-and-set and tries again. Several threads may do this at once. A failed
 * compare-and-set is retried only while _cur still holds the old core, so whichever thread
 * installs the next core wins and the rest reread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeSet {
    private volatile Object _cur;
    public static final AtomicReferenceFieldUpdater stateUpdater;

    public LockFreeSet() {
        this._cur = new QueueCore(8, false);
    }

    static {
        // the updater finds the field by its name
        stateUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeSet.class, Object.class, "_cur");
    }

    /**
     * tryAdd results: 0 means added, 1 means move to the next core and retry, and 2 means refused,
     * so add returns false. Any other value retries after rereading _cur.
     */
    public final boolean add(Object obj) {
        Object stateUpdater;
        Object _cur;
        int result;
        do {
            stateUpdater = LockFreeSet.stateUpdater;
            _cur = ((AtomicReferenceFieldUpdater) stateUpdater).get(this);
            result = ((QueueCore) _cur).tryAdd(obj);
            if (result != 0) {
                if (result == 1) {
                    // swap in the next core unless another thread already did
                    Object next = ((QueueCore) _cur).next();
                    do {
                        if (!((AtomicReferenceFieldUpdater) stateUpdater).compareAndSet(this, _cur, next)) {
                            continue;
                        }
                        break;
                    } while (((AtomicReferenceFieldUpdater) stateUpdater).get(this) == _cur);
                } else {
                    if (result != 2) {
                        continue;
                    }
                    return false;
                }
            }
        } while (result != 0);
        return true;
    }

    /**
     * Loops until close succeeds on whichever core is current, advancing past replaced cores the
     * same way add does.
     */
    public final void clear() {
        Object stateUpdater;
        while (true) {
            stateUpdater = LockFreeSet.stateUpdater;
            Object _cur = ((AtomicReferenceFieldUpdater) stateUpdater).get(this);
            if (((QueueCore) _cur).close()) {
                break;
            }
            Object next = ((QueueCore) _cur).next();
            do {
                if (!((AtomicReferenceFieldUpdater) stateUpdater).compareAndSet(this, _cur, next)) {
                    continue;
                }
                break;
            } while (((AtomicReferenceFieldUpdater) stateUpdater).get(this) == _cur);
        }
    }

    public final int size() {
        QueueCore core = (QueueCore) LockFreeSet.stateUpdater.get(this);
        // The mask keeps the difference within 30 bits across wrap-around: a low index of
        // 0x3ffffffe and a high index of 2 give 4.
        long state = QueueCore.stateField.get(core);
        // index in bits 30..59 minus index in bits 0..29
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object poll() {
        Object stateUpdater;
        Object _cur;
        Object item;
        do {
            stateUpdater = LockFreeSet.stateUpdater;
            _cur = ((AtomicReferenceFieldUpdater) stateUpdater).get(this);
            item = ((QueueCore) _cur).removeFirst();
            // FROZEN is a marker and is never returned. It means the core is being replaced, so
            // poll advances and retries.
            if (item == QueueCore.FROZEN) {
                Object next = ((QueueCore) _cur).next();
                do {
                    if (!((AtomicReferenceFieldUpdater) stateUpdater).compareAndSet(this, _cur, next)) {
                        continue;
                    }
                    break;
                } while (((AtomicReferenceFieldUpdater) stateUpdater).get(this) == _cur);
            } else {
                return item;
            }
        } while (item == QueueCore.FROZEN);
        return item;
    }
}
