package unnamed;

/**
 * Monitor that a SyncCallback holds while it notifies its target.
 */
public final class SyncLock {
}
