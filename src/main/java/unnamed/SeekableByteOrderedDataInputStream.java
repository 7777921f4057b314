package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Seeking depends on the mark set at position 0 with the largest read limit, so reset always
 * returns to the start.
 */
public final class SeekableByteOrderedDataInputStream extends ByteOrderedDataInputStream {
    public SeekableByteOrderedDataInputStream(byte[] bytes) {
        super(bytes);
        this.a.mark(Integer.MAX_VALUE);
    }

    /**
     * position is absolute. With c at 10, seek(15) passes 5 to b, while seek(4) rewinds, zeroes c
     * and passes 4.
     */
    public final void seek(long position) throws IOException {
        int current = this.c;
        // seeking backwards rewinds to the marked start first
        if (current > position) {
            this.c = 0;
            this.a.reset();
        } else {
            position -= current;
        }
        b((int) position);
    }

    public SeekableByteOrderedDataInputStream(InputStream inputStream) {
        super(inputStream);
        // Backward seeks need reset, so streams without mark support are refused.
        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        this.a.mark(Integer.MAX_VALUE);
    }
}
