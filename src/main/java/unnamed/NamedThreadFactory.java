/*
 * Creates daemon threads whose names count up from a prefix. The class is its own AtomicLong
 * counter. A flag picks NonBlockingWorker or a plain Thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -7789753024099756196L;
    final String prefix;
    final int priority;

    public NamedThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY);
    }

    public NamedThreadFactory(String prefix, int priority) {
        this(prefix, priority, false);
    }

    @Override
    public Thread newThread(Runnable run) {
        // incrementAndGet starts at 1, so prefix "io" gives "io-1", then "io-2", with no repeats
        // from this factory.
        String name = prefix + '-' + incrementAndGet();
        Thread t = nonBlocking ? new NonBlockingWorker(name, run) : new Thread(run, name);
        t.setPriority(priority);
        // Daemon threads do not keep the JVM alive when only they remain.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return FontListUtils.appendTwoStrings(new StringBuilder("RxThreadFactory["), prefix, "]");
    }
    
    
    final boolean nonBlocking;
    public NamedThreadFactory(String prefix, int priority, boolean nonBlocking) {
        this.prefix = prefix;
        this.priority = priority;
        this.nonBlocking = nonBlocking;
    }
}
