package unnamed;

/**
 * Told when an export makes progress.
 */
public interface ErrorCallback2 {
    void notifyProgress();
}
