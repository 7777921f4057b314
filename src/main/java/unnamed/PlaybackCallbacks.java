/*
 * Callbacks that subclasses implement to learn when a playback item is added or removed.
 */
package unnamed;

public abstract class PlaybackCallbacks {
    public abstract void onAdded(PlaybackItem item);

    public abstract void onRemoved(PlaybackItem item);
}
