/*
 * Sits between a source and a downstream subscriber. onNext, onError and onComplete go straight
 * through, while the upstream subscription and a separately scheduled task each sit in their own
 * atomic slot. dispose fills both slots with EmptyDisposable.INSTANCE and disposes what they held.
 * After that, any handle that arrives is disposed at once instead of being stored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Passes items on to the subscriber and holds the handle of the scheduled subscription, so
 * disposing stops both.
 */
public final class SubscriberEmitter implements SubscriberCallback, Disposable {
    public final SubscriberCallback downstream;
    private final AtomicReference<Disposable> upstream = new AtomicReference<>();
    private final AtomicReference<Disposable> task = new AtomicReference<>();

    public SubscriberEmitter(SubscriberCallback downstream) {
        this.downstream = downstream;
    }

    public void setDisposable(Disposable d) {
        // Only the first handle is kept; a second one, or one that arrives after dispose has put
        // the marker, is disposed immediately.
        if (!task.compareAndSet(null, d)) {
            d.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!upstream.compareAndSet(null, d)) {
            d.dispose();
        }
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        // getAndSet with the marker makes dispose idempotent: a later call finds the marker and
        // disposes nothing again.
        Disposable d = upstream.getAndSet(EmptyDisposable.INSTANCE);
        if (d != null && d != EmptyDisposable.INSTANCE) {
            d.dispose();
        }
        d = task.getAndSet(EmptyDisposable.INSTANCE);
        if (d != null && d != EmptyDisposable.INSTANCE) {
            d.dispose();
        }
    }
}
