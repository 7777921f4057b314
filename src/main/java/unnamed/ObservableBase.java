package unnamed;

/**
 * A source of items for SubscriberCallbacks; an operator keeps the upstream it reads from.
 */
public abstract class ObservableBase {
    public final ObservableBase upstream;

    public ObservableBase() {
        // A source has a null upstream.
        this(null);
    }

    public ObservableBase(ObservableBase upstream) {
        this.upstream = upstream;
    }

    public final void subscribe(SubscriberCallback subscriber) {
        // Null subscribers are rejected here, so subclasses can assume subscribeActual never
        // receives null.
        java.util.Objects.requireNonNull(subscriber, "observer is null");
        subscribeActual(subscriber);
    }

    public abstract void subscribeActual(SubscriberCallback subscriber);
}
