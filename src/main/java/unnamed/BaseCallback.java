package unnamed;

/**
 * Marker of a callback.
 */
public interface BaseCallback {
}
