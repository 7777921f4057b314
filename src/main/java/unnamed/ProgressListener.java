package unnamed;

/**
 * Told of a DownloadTask's progress, each time the downloaded percentage changes.
 */
public interface ProgressListener {
    void onProgress(DownloadProgress progress);
}
