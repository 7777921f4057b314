package unnamed;

import java.nio.ByteBuffer;

/**
 * Wraps a ByteBuffer so it can be read as a stream.
 */
public final class BufferWrapper {
    public final ByteBuffer buffer;

    public BufferWrapper(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
