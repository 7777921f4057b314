package unnamed;

/**
 * Notifies the target while holding the lock once the callback reports true.
 */
public final class SyncCallback implements SyncListener {
    public final SyncLock lock;
    public final SyncTarget target;

    public SyncCallback(SyncLock lock, SyncTarget target) {
        this.lock = lock;
        this.target = target;
    }


    @Override
    public final void onSyncChanged(boolean isSyncing) {
        // False is ignored. The target is notified only while holding the lock, so the call is
        // ordered with other code synchronized on it.
        if (isSyncing) {
            synchronized (lock) {
                target.notifyReady();
            }
        }
    }
}
