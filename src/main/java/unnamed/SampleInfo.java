package unnamed;

/**
 * A sample waiting in a MuxerWrapper until the muxer starts.
 */
public final class SampleInfo {
    /**
     * Holds the size, time and flags of a sample, not its bytes.
     */
    public final MediaType sampleType;
    public final int size;
    /**
     * In microseconds.
     */
    public final long presentationTimeUs;
    public final int flags;

    public SampleInfo(MediaType sampleType, int size, long presentationTimeUs, int flags) {
        this.sampleType = sampleType;
        this.size = size;
        this.presentationTimeUs = presentationTimeUs;
        this.flags = flags;
    }
}
