package unnamed;

/**
 * Told when syncing starts or stops.
 */
public interface SyncListener {
    /**
     * true when syncing begins, false when it stops.
     */
    void onSyncChanged(boolean isSyncing);
}
