package unnamed;

/**
 * Callback registered on a TrackedList.
 */
public interface ListCallback {
}
