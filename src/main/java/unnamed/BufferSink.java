/*
 * Abstract output target that accepts either a whole ByteBuffer or a flagged byte-array chunk of a
 * given length.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class BufferSink {
    public abstract void writeBuffer(ByteBuffer buffer) throws IOException;

    public abstract void writeChunk(int flags, byte[] data, int length) throws IOException;
}
