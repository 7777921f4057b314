package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

/**
 * Passes the task and the completion source to one of three Utils handlers; any mode other than 0
 * or 1 goes to the last one.
 */
public final class TaskContinuation implements Continuation {
    public final int mode;
    public final TaskCompletionSource source;

    public TaskContinuation(int mode, TaskCompletionSource source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object then(Task task) {
        // The mode selects which completion handler receives the task.
        switch(this.mode) {
            case 0:
                return Utils.d(this.source, task);
            case 1:
                return Utils.a(this.source, task);
            default:
                return Utils.c(this.source, task);
        }
    }
}
