package unnamed;

/**
 * Marker of an observer.
 */
public interface ObserverBase {
}
