package unnamed;

import java.util.PriorityQueue;

/**
 * Delayed tasks of an event loop, earliest first (ordered by ScheduledTask.compareTo).
 */
public final class DelayedTaskQueue extends PriorityQueue<ScheduledTask> {
}
