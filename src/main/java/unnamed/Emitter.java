package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands a source's items to one subscriber; after an error, a completion or dispose it passes
 * nothing more on.
 */
public final class Emitter implements Disposable {
    public final SubscriberCallback subscriber;
    private final AtomicBoolean disposed = new AtomicBoolean();

    public Emitter(SubscriberCallback subscriber) {
        this.subscriber = subscriber;
    }

    public void onNext(Object item) {
        if (!disposed.get()) {
            subscriber.onNext(item);
        }
    }

    public void onError(Throwable error) {
        if (disposed.compareAndSet(false, true)) {
            subscriber.onError(error);
        }
    }

    public void onComplete() {
        if (disposed.compareAndSet(false, true)) {
            subscriber.onComplete();
        }
    }

    @Override
    public void dispose() {
        disposed.set(true);
    }
}
