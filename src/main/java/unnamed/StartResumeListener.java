package unnamed;

/**
 * Told when a DownloadTask starts (or resumes) transferring.
 */
public interface StartResumeListener {
    /**
     * Called on the first start and on each resume alike, without saying which.
     */
    void onStartOrResume();
}
