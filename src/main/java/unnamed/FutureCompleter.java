package unnamed;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Completes a WeakFutureWrapper; cancellationFuture is set when that future is cancelled.
 */
public final class FutureCompleter {
    public Object tag;
    public WeakFutureWrapper future;
    /**
     * Final, so one cancellation future serves the completer's whole life.
     */
    public final SettableFuture<Object> cancellationFuture = SettableFuture.create();
}
