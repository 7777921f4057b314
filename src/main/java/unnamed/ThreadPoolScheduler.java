/*
 * Runs submitted tasks on a single-thread ScheduledExecutorService, and the whole scheduler can be
 * disposed at once. Both execute and schedule lead into scheduleActual. That method wraps the
 * runnable in a ScheduledRunnableFuture, lets an optional listener accept or refuse it, then
 * submits it to the executor. After disposal, schedule returns EmptyDisposable.INSTANCE without
 * submitting anything.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ThreadPoolScheduler extends Scheduler {
    /**
     * Volatile, so a dispose on one thread is seen by schedule calls on other threads.
     */
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    public ThreadPoolScheduler(ThreadFactory threadFactory) {
        boolean purgeEnabled = SchedulerPurge.purgeEnabled;
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, threadFactory);
        // When purging is enabled, the pool is recorded in SchedulerPurge's registry.
        if (SchedulerPurge.purgeEnabled && (newScheduledThreadPool instanceof ScheduledThreadPoolExecutor)) {
            SchedulerPurge.purgeRegistry.put((ScheduledThreadPoolExecutor) newScheduledThreadPool, newScheduledThreadPool);
        }
        this.executor = newScheduledThreadPool;
    }

    @Override // unnamed.Scheduler
    public final Disposable schedule(Runnable runnable, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(runnable, timeUnit, null);
    }

    @Override // unnamed.Scheduler
    public final void execute(Runnable runnable) {
        schedule(runnable, null);
    }

    public final ScheduledRunnableFuture scheduleActual(Runnable runnable, TimeUnit timeUnit, TaskListener listener) {
        java.util.Objects.requireNonNull(runnable, "run is null");
        ScheduledRunnableFuture scheduledRunnableFuture = new ScheduledRunnableFuture(runnable, listener);
        // A listener that refuses the task gets back the wrapper, which is never submitted.
        if (listener != null && !listener.accept(scheduledRunnableFuture)) {
            return scheduledRunnableFuture;
        }
        ExecutorService executorService = this.executor;
        try {
            scheduledRunnableFuture.setFuture(executorService.submit((Callable) scheduledRunnableFuture));
        } catch (RejectedExecutionException e) {
            if (listener != null) {
                listener.reject(scheduledRunnableFuture);
            }
            AppUtils2.reportError(e);
        }
        return scheduledRunnableFuture;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        // Checked first so that repeat calls do nothing; shutdownNow interrupts running tasks and
        // discards queued ones.
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdownNow();
        }
    }
}
