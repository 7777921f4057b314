package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsWorker;

import java.util.concurrent.Callable;

/**
 * Dispatches to one of two static worker methods chosen by kind, so a single class can serve as
 * either continuation without a separate type per call site.
 */
public final class CrashlyticsWorkerContinuation implements Continuation {

    public final int kind;

    public final Callable callable;

    public CrashlyticsWorkerContinuation(Callable callable, int kind) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 0:
                // Kind 0 routes to e; every other value, not just 1, falls through to c.
                return CrashlyticsWorker.e(this.callable, task);
            default:
                return CrashlyticsWorker.c(this.callable, task);
        }
    }
}
