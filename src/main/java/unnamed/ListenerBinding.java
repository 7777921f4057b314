/*
 * Binds an item to its owner and reports it through onAdded as soon as it is constructed.
 */
package unnamed;

public final class ListenerBinding {
    public final PlaybackCallbacks owner;
    public PlaybackItem item;

    public ListenerBinding(PlaybackCallbacks owner, PlaybackItem listener) {
        this.owner = owner;
        this.item = listener;
        owner.onAdded(this.item);
    }
}
