/*
 * Base for delayed tasks that run, compare for ordering, are disposable, and are added to or
 * removed from a DelayedTaskQueue. addTask returns an int result.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public abstract class ScheduledTask implements Runnable, Comparable, DisposableHandle {
    public abstract int addTask(long timeAtExecution, DelayedTaskQueue taskExecutor, EventLoopBase listener);

    public abstract void removeTask(DelayedTaskQueue taskExecutor);

    @Override
    public abstract int compareTo(Object obj);
}
