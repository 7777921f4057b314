/*
 * Plain mutable holder pairing a ShortBuffer with a format value and a timestamp.
 */
package unnamed;

import java.nio.ShortBuffer;

public final class BufferHolder {
    public ShortBuffer buffer;
    public int format;
    public long timestamp;
}
