/*
 * Adapts two kinds of byte source to InputStream, with the constructor choosing the kind: a slice
 * of a BufferWrapper's ByteBuffer, or a RealSource whose buffer is refilled from its upstream in
 * 8192-byte chunks when empty. Every method switches on kind, and only the ByteBuffer form
 * supports mark and reset. The RealSource form throws IOException from available and both read
 * methods once the source is closed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

public final class SourceInputStream extends InputStream {
    // 0: reads from a ByteBuffer slice, 1: reads from a RealSource
    public final int kind;
    public final Object source;

    public SourceInputStream(BufferWrapper wrapper) {
        kind = 0;
        // slice() gives this stream its own position, limit and mark over the same bytes, so
        // reading does not move the wrapper's buffer.
        this.source = wrapper.buffer.slice();
    }

    @Override
    public final int available() throws IOException {
        switch (kind) {
            case 0:
                return ((ByteBuffer) this.source).remaining();
            default:
                {
                    RealSource realSource = (RealSource) this.source;
                    if (realSource.closed) {
                        throw new IOException("closed");
                    }
                    // The buffered byte count is a long, so it is capped at Integer.MAX_VALUE;
                    // only bytes already buffered are reported, not what upstream could still
                    // supply.
                    return (int) Math.min(realSource.buffer.size, 2147483647L);
                }
        }
    }

    @Override
    public void close() throws IOException {
        // The RealSource form closes its source; the ByteBuffer form falls back to
        // InputStream.close, which does nothing.
        switch (kind) {
            case 1:
                ((RealSource) source).close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public void mark(int readLimit) {
        // ByteBuffer.mark has no read limit, so readLimit is ignored; the RealSource form falls
        // back to InputStream.mark, which does nothing.
        switch (kind) {
            case 0:
                {
                    ((Buffer) (ByteBuffer) source).mark();
                    return;
                }
            default:
                super.mark(readLimit);
                return;
        }
    }

    @Override
    public boolean markSupported() {
        switch (kind) {
            case 0:
                return true;
            default:
                return super.markSupported();
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.kind) {
            case 0:
                {
                    ByteBuffer byteBuffer = (ByteBuffer) this.source;
                    // Masking with 0xff returns bytes as 0 to 255, so a 0xFF byte reads as 255
                    // rather than -1, which means end of stream.
                    return !byteBuffer.hasRemaining() ? -1 : byteBuffer.get() & 0xff;
                }
            default:
                {
                    RealSource realSource = (RealSource) this.source;
                    if (realSource.closed) {
                        throw new IOException("closed");
                    }
                    Buffer2 buffer = realSource.buffer;
                    // One upstream fill of up to 8192 bytes is tried only when the buffer is
                    // empty, and -1 from upstream means end of stream.
                    return buffer.size == 0L && realSource.upstream.read(buffer, 8192L) == -1L
                            ? -1 : realSource.buffer.readByte() & 0xff;
                }
        }
    }

    @Override
    public void reset() throws IOException {
        switch (kind) {
            case 0:
                // A reset without an earlier mark raises InvalidMarkException, which is rethrown
                // as the IOException that InputStream.reset declares.
                try {
                    ((Buffer) (ByteBuffer) source).reset();
                    return;
                } catch (InvalidMarkException e) {
                    throw new IOException(e);
                }
            default:
                super.reset();
                return;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return (RealSource) source + ".inputStream()";
            default:
                return super.toString();
        }
    }

    public SourceInputStream(RealSource realSource) {
        kind = 1;
        this.source = realSource;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        switch (this.kind) {
            case 0:
                {
                    ByteBuffer byteBuffer = (ByteBuffer) this.source;
                    int count;
                    if (!byteBuffer.hasRemaining()) {
                        count = -1;
                    } else {
                        // Example: with 100 bytes left and a length of 256, 100 bytes are copied
                        // and 100 is returned; with nothing left, the result is -1.
                        count = Math.min(length, byteBuffer.remaining());
                        byteBuffer.get(bytes, offset, count);
                    }
                    return count;
                }
            default:
                {
                    RealSource realSource = (RealSource) this.source;
                    if (realSource.closed) {
                        throw new IOException("closed");
                    }
                    // Offset and length are checked against the array before any upstream read;
                    // the read then returns at most what is buffered, which may be fewer bytes
                    // than length.
                    BoundsUtils.checkOffsetAndCount(bytes.length, offset, length);
                    Buffer2 buffer = realSource.buffer;
                    return buffer.size == 0L && realSource.upstream.read(buffer, 8192L) == -1L
                            ? -1 : realSource.buffer.read(bytes, offset, length);
                }
        }
    }
}
