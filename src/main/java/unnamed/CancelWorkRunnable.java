package unnamed;

import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;

/**
 * Cancels WorkManager work either by a single id or by every id that the work spec lookup returns
 * for a fixed string; runCancel picks which.
 */
public final class CancelWorkRunnable extends WorkCancelTask {
    public final Object payload;
    public final WorkManagerImpl workManager;
    public final int runCancel;

    /**
     * The UUID form sets runCancel 0, so runInternal cancels only that one id.
     */
    public CancelWorkRunnable(WorkManagerImpl workManager, UUID id) {
        this.runCancel = 0;
        this.workManager = workManager;
        this.payload = id;
    }

    /**
     * The no-id form sets runCancel 1 and a fixed string, so runInternal cancels every id the
     * lookup returns for it.
     */
    public CancelWorkRunnable(WorkManagerImpl workManager) {
        this.runCancel = 1;
        this.workManager = workManager;
        String tag = "offline_ping_sender_work";
        this.payload = tag;
    }

    @Override
    public final void runInternal() {
        // WorkManager's own cancel runnables do the whole job in one transaction: mark the work
        // (and what depends on it) cancelled, stop it, then reschedule what is still pending.
        switch (this.runCancel) {
            case 0:
                androidx.work.impl.utils.CancelWorkRunnable.forId((UUID) payload, workManager).run();
                return;
            default:
                androidx.work.impl.utils.CancelWorkRunnable.forTag((String) payload, workManager).run();
                return;
        }
    }
}
