/*
 * Starts at most one process-wide scheduled executor that runs a PurgeTask at a fixed rate.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurge {


    public static final AtomicReference purgeExecutor = new AtomicReference<>();
    public static final ConcurrentHashMap purgeRegistry = new ConcurrentHashMap<>();

    public static final boolean purgeEnabled;

    public static final int purgePeriodSeconds;

    // Reads the purge settings and starts the shared purge executor once when purging is enabled.
    static {
        boolean enabled;
        try {
            String s = System.getProperty("rx2.purge-enabled");
            if (s != null) {
                enabled = "true".equals(s);
            } else {
                enabled = true;
            }
        } catch (Throwable ignored) {
            enabled = true;
        }
        purgeEnabled = enabled;

        int period;
        try {
            if (enabled) {
                String s = System.getProperty("rx2.purge-period-seconds");
                if (s != null) {
                    period = Integer.parseInt(s);
                } else {
                    period = 1;
                }
            } else {
                period = 1;
            }
        } catch (Throwable ignored) {
            period = 1;
        }
        purgePeriodSeconds = period;

        if (enabled) {
            outer:
            for (; ; ) {
                final ScheduledExecutorService current = (ScheduledExecutorService) purgeExecutor.get();
                if (current != null) {
                    break;
                }
                final ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                do {
                    if (purgeExecutor.compareAndSet(current, next)) {
                        ScheduledExecutorService executor = (ScheduledExecutorService) next;
                        PurgeTask purgeTask = new PurgeTask(3);
                        long period2 = purgePeriodSeconds;

                        // Both the first delay and the repeat period equal purgePeriodSeconds, for
                        // example 1 s for an unset property.
                        executor.scheduleAtFixedRate(purgeTask, period2, period2, TimeUnit.SECONDS);
                        break outer;
                    }
                } while (purgeExecutor.get() == current);
                next.shutdownNow();
            }
        }
    }


}
