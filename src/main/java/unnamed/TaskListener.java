package unnamed;

/**
 * Tracks the scheduled tasks of a worker: accept takes one in (false refuses it), reject is told
 * that the executor refused it.
 */
public interface TaskListener {
    boolean accept(ScheduledRunnableFuture task);

    /**
     * Told after the executor's refusal, which is separate from accept returning false.
     */
    void reject(ScheduledRunnableFuture task);
}
