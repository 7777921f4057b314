package unnamed;

/** A point of a media stream: its index and its time in microseconds. */
public abstract class IndexedTime {
    public abstract int getIndex();

    /**
     * Microseconds, not milliseconds: 1 s is 1,000,000.
     */
    public abstract long getTimeUs();
}
