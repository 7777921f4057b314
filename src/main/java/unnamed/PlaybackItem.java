package unnamed;

/**
 * An item added to or removed from playback.
 */
public interface PlaybackItem {
}
