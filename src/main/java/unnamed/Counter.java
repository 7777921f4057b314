/*
 * Holds a mutable count beside a reentrant lock that callers use to guard it.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class Counter {
    public int count;
    public final ReentrantLock lock = new ReentrantLock();
}
