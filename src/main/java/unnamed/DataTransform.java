package unnamed;

/**
 * Receiving end that a data collector feeds.
 */
public interface DataTransform {
}
