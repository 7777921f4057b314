package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task run directly on an executor: it holds its Future (or FINISHED/DISPOSED) and the thread
 * running it.
 */
public abstract class BaseFutureTask extends AtomicReference<Future<?>> implements Disposable {
    public static final FutureTask<Void> FINISHED = new FutureTask<>(() -> { }, null);
    public static final FutureTask<Void> DISPOSED = new FutureTask<>(() -> { }, null);
    public final Runnable runnable;
    public volatile Thread runner;

    public BaseFutureTask(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Cancels the Future; the running thread is interrupted unless it is the caller.
     */
    @Override
    public final void dispose() {
        Future<?> f = get();
        // Only the caller whose compareAndSet wins cancels the Future. A null Future simply
        // becomes DISPOSED.
        if (f != FINISHED && f != DISPOSED && compareAndSet(f, DISPOSED) && f != null) {
            // A task that disposes itself from its own thread is not interrupted.
            f.cancel(runner != Thread.currentThread());
        }
    }

    public final void setFuture(Future<?> future) {
        // Retries until compareAndSet wins. After FINISHED the new Future is ignored, and after
        // DISPOSED it is cancelled at once.
        for (;;) {
            Future<?> f = get();
            if (f == FINISHED) {
                return;
            }
            if (f == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(f, future)) {
                return;
            }
        }
    }
}
