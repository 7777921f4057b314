package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Cancels WorkManager work either by a single id or by every id that the work spec lookup returns
 * for a fixed string; runCancel picks which.
 */
public final class CancelWorkRunnable extends WorkCancelTask {
    public final Object payload;
    public final WorkManagerInternal workManager;
    public final int runCancel;

    /**
     * The UUID form sets runCancel 0, so runInternal cancels only that one id.
     */
    public CancelWorkRunnable(WorkManagerInternal workManager, UUID id) {
        this.runCancel = 0;
        this.workManager = workManager;
        this.payload = id;
    }

    /**
     * The no-id form sets runCancel 1 and a fixed string, so runInternal cancels every id the
     * lookup returns for it.
     */
    public CancelWorkRunnable(WorkManagerInternal workManager) {
        this.runCancel = 1;
        this.workManager = workManager;
        String tag = "offline_ping_sender_work";
        this.payload = tag;
    }

    @Override
    public final void runInternal() {
        // 0 cancels the single work id in payload, otherwise every work id found for the payload string
        switch (this.runCancel) {
            case 0:
                {
                    WorkManagerInternal workManager = this.workManager;
                    TransactionDatabase database = workManager.workDatabase;
                    // Cancelling runs inside one transaction, so a failure part way through leaves
                    // no id half cancelled.
                    database.beginTransaction();
                    try {
                        WorkCancelTask.cancel(workManager, ((UUID) payload).toString());
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Scheduling runs only after the transaction has ended, so schedulers read the
                    // committed cancel state.
                    WorkScheduler.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
                    return;
                }
            default:
                {
                    WorkManagerInternal workManager = this.workManager;
                    WorkDatabase database = workManager.workDatabase;
                    database.beginTransaction();
                    try {
                        // An empty result cancels nothing, but the transaction still commits and
                        // scheduling still runs.
                        for (String workId : (ArrayList<String>) database.workSpecDao().h((String) payload)) {
                            WorkCancelTask.cancel(workManager, workId);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    WorkScheduler.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
                    return;
                }
        }
    }
}
