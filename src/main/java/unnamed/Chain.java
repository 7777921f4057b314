package unnamed;

/**
 * The audio track of a transcode: started once, then drained step by step until finished.
 */
public interface Chain {
    void start();

    /**
     * Moves one step of data along; false when nothing could be done now.
     */
    boolean drainOnce();

    /**
     * True once the track has nothing left to drain.
     */
    boolean isFinished();

    /**
     * Presentation time of the last sample written to the muxer.
     */
    long getWrittenTimeUs();

    void release();
}
