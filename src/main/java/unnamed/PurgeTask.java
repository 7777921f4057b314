package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Periodic task that purges cancelled work from the registered executors and forgets those that
 * were shut down.
 */
public final class PurgeTask implements Runnable {
    public final int kind;

    public PurgeTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Iterates a copy of the keys so shut-down executors can be removed from the registry
        // during the loop.
        for (Object key : new ArrayList<>(SchedulerPurge.purgeRegistry.keySet())) {
            ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) key;
            if (executor.isShutdown()) {
                SchedulerPurge.purgeRegistry.remove(executor);
            } else {
                // purge() drops cancelled tasks from the executor's queue instead of leaving them
                // there until their delay runs out.
                executor.purge();
            }
        }
    }
}
