/*
 * ListenableFuture that passes every operation to an inner DelegateFuture and holds its
 * FutureCompleter only through a weak reference, so the wrapper does not keep the completer alive.
 * Only cancel adds behaviour: when the delegate accepts the cancellation and the completer still
 * exists, it clears the completer's tag and future and completes its cancellation future with
 * null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFutureWrapper implements ListenableFuture {
    public final DelegateFuture delegate;
    public final WeakReference owner;

    public WeakFutureWrapper(FutureCompleter completer) {
        this.delegate = new DelegateFuture(this);
        this.owner = new WeakReference(completer);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        // The completer is read before cancelling; if it has already been collected, the delegate
        // is still cancelled.
        FutureCompleter completer = (FutureCompleter) this.owner.get();
        boolean cancel = this.delegate.cancel(z);
        // Nothing on the completer is cleared when the delegate refuses the cancellation.
        if (cancel && completer != null) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture.set(null);
        }
        return cancel;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
