package unnamed;

/**
 * Told when a DownloadTask is cancelled.
 */
public interface CancelListener {
    void onCancel();
}
