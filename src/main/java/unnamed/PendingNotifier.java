package unnamed;

/** A notification queued for later delivery by its owner. */
public final class PendingNotifier {
    /** Delivers a queued notification to its listener. */
    public interface Owner {
        void notifyListener(PendingNotifier notifier);
    }

    /**
     * Both are fixed at construction. The owner delivers this notifier through notifyListener.
     */
    public final Owner owner;
    public final Object payload;

    public PendingNotifier(Owner owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }
}
