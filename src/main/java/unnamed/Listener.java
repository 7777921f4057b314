package unnamed;

/**
 * Marker of a listener.
 */
public interface Listener {
}
