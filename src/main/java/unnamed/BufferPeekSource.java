/*
 * Lets a caller read ahead in an upstream buffered source without consuming those bytes. Each read
 * asks upstream to buffer one byte past a private offset, copies from the shared buffer into the
 * sink, and moves only that offset. The head segment and its position are remembered, so a read
 * fails once upstream itself has been consumed.
 */
package unnamed;

public final class BufferPeekSource implements Source {
    public boolean closed;
    public long offset;
    public final BufferedSource upstream;
    public final Buffer2 buffer;
    public Segment expectedSegment;
    public int expectedPos;

    public BufferPeekSource(BufferedSource bufferedSource) {
        this.upstream = bufferedSource;
        Buffer2 buffer = bufferedSource.buffer();
        this.buffer = buffer;
        Segment segment = buffer.head;
        this.expectedSegment = segment;
        // -1 stands for an empty buffer; read adopts the head segment once upstream fills it.
        this.expectedPos = segment != null ? segment.pos : -1;
    }

    @Override
    public final Timeout timeout() {
        Timeout timeout;
        timeout = this.upstream.timeout();
        return timeout;
    }

    @Override
    public final void close() {
        this.closed = true;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        Segment segment;
        Segment segment2;
        Segment segment3;
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        segment = this.expectedSegment;
        if (segment != null) {
            segment2 = this.buffer.head;
            if (segment != segment2 || this.expectedPos != segment2.pos) {
                throw new IllegalStateException("Peek source is invalid because upstream source was used");
            }
        }
        if (byteCount == 0) {
            return 0L;
        }
        // When upstream is exhausted at the offset, -1 signals the end.
        if (!this.upstream.request(this.offset + 1)) {
            return -1L;
        }

        if (this.expectedSegment == null) {
            segment3 = this.buffer.head;
            if (segment3 != null) {
                this.expectedSegment = segment3;
                this.expectedPos = segment3.pos;
            }
        }
        // Example: size 10, offset 4 and byteCount 100 copy 6 bytes, and the offset becomes 10.
        long min = Math.min(byteCount, this.buffer.size - this.offset);
        this.buffer.copyTo(sink, this.offset, min);
        this.offset += min;
        return min;
    }
}
