/*
 * Reads an upstream Source through a Buffer2. request keeps filling the buffer until it holds the
 * asked count. read drains what is buffered. readLine and readHexLong first request bytes one by
 * one to find where their text ends, then let the buffer parse it. request and read throw
 * IllegalStateException after close.
 */
package unnamed;

import java.io.IOException;

/**
 * A source read through a buffer: bytes come from upstream in chunks of up to 8192.
 */
public final class RealSource implements BufferedSource {
    public final Buffer2 buffer = new Buffer2();
    public final Source upstream;
    public boolean closed;

    public RealSource(Source upstream) {
        this.upstream = upstream;
    }

    @Override
    public Buffer2 buffer() {
        return buffer;
    }

    @Override
    public boolean request(long byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // Loops because one upstream read may add fewer than 8192 bytes; -1 means the stream ended
        // before byteCount bytes arrived.
        while (buffer.size < byteCount) {
            if (upstream.read(buffer, 8192L) == -1L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (buffer.size == 0 && upstream.read(buffer, 8192L) == -1L) {
            return -1L;
        }
        // Gives at most what is buffered, so a read can return fewer bytes than asked, without
        // waiting for more.
        return buffer.read(sink, Math.min(byteCount, buffer.size));
    }

    @Override
    public String readLine() {
        long n = 1;
        // Byte n-1 is peeked through a copy, so nothing leaves the buffer; growth stops at the
        // first newline or at end of stream.
        while (request(n)) {
            Buffer2 peek = new Buffer2();
            buffer.copyTo(peek, n - 1, 1);
            if (peek.readByte() == '\n') {
                break;
            }
            n++;
        }
        return buffer.readLine();
    }

    @Override
    public long readHexLong() {
        request(1);
        long n = 1;
        // Checks the byte after the n already held, stopping at the first non-hex character, so
        // the whole number is buffered before parsing.
        while (request(n + 1)) {
            Buffer2 peek = new Buffer2();
            buffer.copyTo(peek, n, 1);
            if (Character.digit(peek.readByte(), 16) < 0) {
                break;
            }
            n++;
        }
        return buffer.readHexLong();
    }

    @Override
    public Timeout timeout() {
        return upstream.timeout();
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            closed = true;
            upstream.close();
            buffer.clear();
        }
    }

    @Override
    public String toString() {
        return "buffer(" + upstream + ")";
    }
}
