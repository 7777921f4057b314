package unnamed;

/**
 * Handler installed on a cancellable continuation.
 */
public interface CancelHandler {
}
