/*
 * Supplies an index and a microsecond time held in two mutable int fields through the IndexedTime
 * getters.
 */
package unnamed;

public final class SeekPoint extends IndexedTime {
    public int index;
    public int timeUs;

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final long getTimeUs() {
        return (long) this.timeUs;
    }
}
