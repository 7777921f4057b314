package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * Runs the callable once the previous task is done (the worker's serial chain); kind picks whether
 * the callable yields a value or a task.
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
                // Kind 0 wraps the callable's value in a finished task; every other value, not
                // just 1, expects the callable to return a task itself.
                return Tasks.forResult(this.callable.call());
            default:
                return (Task) this.callable.call();
        }
    }
}
