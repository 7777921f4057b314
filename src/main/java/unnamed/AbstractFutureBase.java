/*
 * Implements a lock-free ListenableFuture whose whole outcome lives in the single volatile value
 * field, which is changed only by compare-and-set through helper. set, setException, setFuture and
 * cancel each race to replace the pending value. Whichever stores a result calls complete, which
 * wakes threads blocked in get on this object's monitor and then detaches the listener list and
 * runs every listener. addListener pushes onto that list with the same compare-and-set, and hands
 * the listener straight to its executor once the future is done. resolve turns any future's
 * outcome into the stored form that report converts back for get.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed through its helper: value is null while pending, a FutureCompletionTask while
 * it follows another future, else the result (NULL for null, FailureResult2 for a failure or a
 * cancellation).
 */
public abstract class AbstractFutureBase implements ListenableFuture {
    /**
     * Shared by all instances; every write to value and listeners goes through its compare-and-set
     * calls.
     */
    public static final AtomicHelper helper = new CasHelper();
    /**
     * Stored in place of a null result, so that null in value always means pending.
     */
    private static final Object NULL = new Object();
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile Waiter waiters;

    /**
     * A FutureCompletionTask still counts as pending, so isDone stays false while this future
     * follows another.
     */
    private boolean isSet(Object v) {
        return v != null && !(v instanceof FutureCompletionTask);
    }

    protected boolean set(Object result) {
        // The swap only succeeds from null, so the first completion wins and later calls return
        // false; it also fails while a FutureCompletionTask is installed.
        if (helper.casValue(this, null, result == null ? NULL : result)) {
            complete(this);
            return true;
        }
        return false;
    }

    protected boolean setException(Throwable failure) {
        if (helper.casValue(this, null, new FailureResult2(failure))) {
            complete(this);
            return true;
        }
        return false;
    }

    /**
     * Follows future: this completes as it does.
     */
    protected boolean setFuture(ListenableFuture future) {
        FutureCompletionTask task = new FutureCompletionTask(this, future);
        // If the task cannot be installed, future is never listened to and false is returned.
        if (!helper.casValue(this, null, task)) {
            return false;
        }
        // Runnable::run runs the task on whatever thread completes future, or at once if future is
        // already done.
        future.addListener(task, Runnable::run);
        return true;
    }

    /**
     * The value that a future's outcome is stored as.
     */
    public static Object resolve(ListenableFuture future) {
        if (future instanceof AbstractFutureBase) {
            Object v = ((AbstractFutureBase) future).value;
            // A finished AbstractFutureBase has its stored form read directly, skipping get() and
            // its exception wrapping.
            if (v != null && !(v instanceof FutureCompletionTask)) {
                return v;
            }
        }
        try {
            Object v = future.get();
            return v == null ? NULL : v;
        } catch (ExecutionException e) {
            // The wrapped cause is stored rather than the ExecutionException, so report wraps only
            // once.
            return new FailureResult2(e.getCause() != null ? e.getCause() : e);
        } catch (CancellationException e) {
            return new FailureResult2(e);
        } catch (Throwable t) {
            return new FailureResult2(t);
        }
    }

    /**
     * Wakes the waiting threads and runs the listeners of a future that has just got its value.
     */
    public static void complete(AbstractFutureBase future) {
        // notifyAll must hold the monitor; it wakes every thread looping in either get.
        synchronized (future) {
            future.notifyAll();
        }
        ListenerNode node;
        // Swaps the whole list for null in one step, so each listener is taken by exactly one
        // completion; nodes were pushed at the head, so the newest listener runs first.
        do {
            node = future.listeners;
        } while (!helper.casListeners(future, node, null));
        for (; node != null; node = node.next) {
            node.executor.execute(node.task);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (!isDone()) {
            ListenerNode node = new ListenerNode(listener, executor);
            // Keeps retrying the push while other threads change the head, and stops if the future
            // completes meanwhile.
            while (!isDone()) {
                node.next = listeners;
                if (helper.casListeners(this, node.next, node)) {
                    // If the future finished just after the push, the node is pulled back off; if
                    // that fails, complete has already taken the list and will run it, so
                    // returning avoids a double run.
                    if (!isDone() || !helper.casListeners(this, node, node.next)) {
                        return;
                    }
                    break;
                }
            }
        }
        // Reached when the future was already done or the node was pulled back, so the listener
        // runs here once.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object v = value;
        // The swap compares against the value just read, so a pending FutureCompletionTask can be
        // cancelled too; any result already set makes cancel return false.
        if (isSet(v) || !helper.casValue(this, v, new FailureResult2(new CancellationException("Future.cancel() was called.")))) {
            return false;
        }
        complete(this);
        return true;
    }

    @Override
    public boolean isCancelled() {
        Object v = value;
        return v instanceof FailureResult2 && ((FailureResult2) v).throwable instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return isSet(value);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return report(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so spurious wakeups shorten the remaining wait instead of
        // restarting it.
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                // Releases the monitor while waiting, so complete can take it and notify.
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(value);
    }

    private static Object report(Object v) throws ExecutionException {
        // Cancellation is rethrown as it is; every other failure is wrapped in ExecutionException.
        if (v instanceof FailureResult2) {
            Throwable t = ((FailureResult2) v).throwable;
            if (t instanceof CancellationException) {
                throw (CancellationException) t;
            }
            throw new ExecutionException(t);
        }
        return v == NULL ? null : v;
    }
}
