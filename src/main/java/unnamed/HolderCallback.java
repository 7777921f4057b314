package unnamed;

/**
 * Callback kept in a ValueHolder.
 */
public interface HolderCallback {
}
