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
        this.in.mark(Integer.MAX_VALUE);
    }

    /**
     * position is absolute. With position at 10, seek(15) skips 5, while seek(4) rewinds, zeroes
     * position and skips 4.
     */
    public final void seek(long position) throws IOException {
        int current = this.position;
        // seeking backwards rewinds to the marked start first
        if (current > position) {
            this.position = 0;
            this.in.reset();
        } else {
            position -= current;
        }
        skipFully((int) position);
    }

    public SeekableByteOrderedDataInputStream(InputStream inputStream) {
        super(inputStream);
        // Backward seeks need reset, so streams without mark support are refused.
        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        this.in.mark(Integer.MAX_VALUE);
    }
}
