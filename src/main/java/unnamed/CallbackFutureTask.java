/*
 * Runs a callable and reports its outcome once the task completes. The callback gets the
 * LottieFetchResult, or a result wrapping the exception, and the reference is then dropped.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class CallbackFutureTask extends FutureTask {
    public ResultHandler callback;

    @Override
    public final void done() {
        try {
            // A cancelled task reports nothing, but the finally block still clears the callback.
            if (isCancelled()) {
                return;
            }

            try {
                // get() returns at once here because done() runs only after the task has
                // completed.
                this.callback.setResult((LottieFetchResult) this.get());
            } catch (InterruptedException | ExecutionException e) {
                this.callback.setResult(new LottieFetchResult(e));
            }

        } finally {
            this.callback = null;
        }
    }

    public CallbackFutureTask(Callable callable) {
        super(callable);
    }
}
