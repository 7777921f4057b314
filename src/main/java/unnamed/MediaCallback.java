package unnamed;

/**
 * Told how a video filter run ends: onDone when the output is written, onStart when it is to be
 * handed back, onError when the run failed.
 */
public interface MediaCallback {
    /**
     * Receives the exception that ended the run.
     */
    void onError(Exception e);

    void onDone();

    void onStart();
}
