/*
 * Wraps a byte-array stream and removes any 0x03 byte that directly follows two zero bytes,
 * returning the byte after it in its place. prevPrevByte and prevByte hold the last two bytes
 * handed out and drive that check. The bulk read is built on the single-byte read, so both paths
 * filter the same way and share the same history.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class EmulationPreventionInputStream extends FilterInputStream {

    /**
     * Both start at -1, so the first two bytes of the stream can never complete the 00 00 pattern.
     */
    public int prevPrevByte = -1;

    public int prevByte = -1;

    public EmulationPreventionInputStream(ByteArrayInputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final boolean markSupported() {
        // Mark and reset are reported unsupported; rewinding the wrapped stream would leave the
        // two history fields out of step with the bytes read.
        return false;
    }

    @Override
    public final int read() throws IOException {
        int b = super.read();
        // Drops a 0x03 byte that follows two zero bytes
        if (b == 3 && prevPrevByte == 0 && prevByte == 0) {
            // Clearing the history after a skip makes the next byte start fresh: for 00 00 03 03
            // the first 03 is dropped and the second one is returned.
            prevPrevByte = -1;
            prevByte = -1;
            // If the stream ends right after the skipped 03, this yields -1, which is returned and
            // recorded in prevByte.
            b = super.read();
        }
        prevPrevByte = prevByte;
        prevByte = b;
        return b;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // A null buffer throws NullPointerException here, before any bounds check.
        buffer.getClass();
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        } else if (length == 0) {
            return 0;
        } else {
            int first = read();
            if (first != -1) {
                buffer[offset] = (byte) first;
                int count = 1;
                while (count < length) {
                    try {
                        int next = read();
                        if (next == -1) {
                            break;
                        }
                        buffer[offset + count] = (byte) next;
                        count++;
                    } catch (IOException ignored) {
                        break;
                    }
                }
                return count;
            }
            return -1;
        }
    }
}
