package unnamed;

/**
 * Listener that InAppUpdateManager holds for its host (no calls are made on it).
 */
public interface UpdateCallback {
}
