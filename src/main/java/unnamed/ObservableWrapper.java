/*
 * Turns an emitter-style source into an observable. Each subscription gets a fresh Emitter, which
 * reaches the subscriber through onSubscribe before the source runs. A throw from the source goes
 * through throwIfFatal and, if that returns, is delivered as onError.
 */
package unnamed;

public final class ObservableWrapper extends ObservableBase {
    public final EmitterSource source;

    public ObservableWrapper(EmitterSource source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(SubscriberCallback subscriberCallback) {
        Emitter emitter = new Emitter(subscriberCallback);
        subscriberCallback.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable th) {
            ContextUtils2.throwIfFatal(th);
            emitter.onError(th);
        }
    }
}
