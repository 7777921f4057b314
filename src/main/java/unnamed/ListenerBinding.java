package unnamed;

public final class ListenerBinding {
    public final PlaybackCallbacks owner;
    public LifecycleListener item;

    public ListenerBinding(PlaybackCallbacks owner, LifecycleListener listener) {
        this.owner = owner;
        this.item = listener;
        // Creating the binding notifies the owner at once. Assigning item later does not notify it
        // again.
        owner.onAdded(this.item);
    }
}
