/*
 * Wraps a runnable so an executor can run it as a Runnable or a Callable while keeping a cancel
 * handle. setFuture and dispose may run on different threads. Because both fields are volatile,
 * whichever of the two calls comes second sees the other's write and cancels the Future, so a
 * dispose that happens before the Future is known still cancels it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A runnable submitted to an executor, with the Future it got; disposing it cancels the Future
 * and releases it from its listener.
 */
public final class ScheduledRunnableFuture implements Runnable, Callable<Object>, Disposable {
    public final Runnable runnable;
    public final TaskListener listener;
    private volatile Future<?> future;
    private volatile boolean disposed;

    public ScheduledRunnableFuture(Runnable runnable, TaskListener listener) {
        this.runnable = runnable;
        this.listener = listener;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
        if (disposed) {
            future.cancel(true);
        }
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Throwable e) {
            AppUtils2.reportError(e);
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            Future<?> f = future;
            if (f != null) {
                f.cancel(true);
            }
            if (listener != null) {
                listener.reject(this);
            }
        }
    }
}
