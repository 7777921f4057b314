package unnamed;

/**
 * Told when an export makes progress, finishes or fails.
 */
public interface ErrorCallback2 {
    void notifyProgress();

    /** The export has finished. */
    void onCompleted();

    /** The export failed with this error. */
    void onFailed(Exception error);
}
