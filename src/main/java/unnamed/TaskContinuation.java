package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Copies the task's outcome into the completion source. Modes 0 and 1 race (first outcome wins);
 * any other mode sets the outcome outright.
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
            case 1:
                // First finisher wins: a later outcome is ignored.
                if (task.isSuccessful()) {
                    this.source.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    this.source.trySetException(task.getException());
                }
                return null;
            default:
                if (task.isSuccessful()) {
                    this.source.setResult(task.getResult());
                } else if (task.getException() != null) {
                    this.source.setException(task.getException());
                }
                return null;
        }
    }
}
