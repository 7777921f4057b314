package unnamed;

/**
 * Record of a posted callback: how many of its runs are still pending.
 */
public final class CallbackRecord {
    public int pendingCount;
}
