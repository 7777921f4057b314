/*
 * Reads a chunked HTTP body: read() returns bytes only up to the end of the current chunk, and
 * calls readChunkSize() whenever that count reaches zero or no chunk has been read yet.
 * readChunkSize() parses a hexadecimal size line with optional ';' extensions. A zero size ends
 * the body, passes the trailer headers to the cookie jar and completes the exchange successfully.
 * close() tries to drain any remaining chunks within 100 ms, and completes the exchange as failed
 * if it cannot.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.internal.http.HttpHeaders;

/**
 * An HTTP body with alternating chunk sizes and chunk bodies. The final chunk has zero length
 * and is followed by optional trailers.
 */
public final class ChunkedSource extends BodySource {
    /**
     * Sentinel meaning no size line has been read yet, so the first readChunkSize call skips
     * reading the CRLF that ends a previous chunk.
     */
    private static final long NO_CHUNK_YET = -1L;
    public final HttpCodec connection;
    public long remainingChunkBytes = NO_CHUNK_YET;
    public boolean hasMoreChunks = true;
    public final HttpUrl trailers;

    public ChunkedSource(HttpCodec connection, HttpUrl trailers) {
        super(connection);
        this.connection = connection;
        this.trailers = trailers;
    }

    @Override public long read(Buffer2 sink, long byteCount) {
        try {
            if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            if (closed) throw new IllegalStateException("closed");
            if (!hasMoreChunks) return -1;

            if (remainingChunkBytes == 0 || remainingChunkBytes == NO_CHUNK_YET) {
                readChunkSize();
                if (!hasMoreChunks) return -1;
            }

            // The cap keeps a read from running into the next size line; with 10 bytes left in the
            // chunk and byteCount 8192, at most 10 bytes are read.
            long read = super.read(sink, Math.min(byteCount, remainingChunkBytes));
            if (read == -1) {
                ProtocolException e = new ProtocolException("unexpected end of stream");
                complete(false, e);
                throw e;
            }
            remainingChunkBytes -= read;
            return read;
        } catch (Throwable t) {
            // IOExceptions pass through although the overridden method does not declare them
            throw sneakyThrow(t);
        }
    }

    private void readChunkSize() throws IOException {
        if (remainingChunkBytes != NO_CHUNK_YET) {
            connection.source.readLine(); // Read \r\n after the previous chunk.
        }
        try {
            remainingChunkBytes = connection.source.readHexLong();
            String extensions = connection.source.readLine().trim();
            // A negative size is rejected as a protocol error, and so is any text after the size
            // that does not begin with ';' (chunk extensions).
            if (remainingChunkBytes < 0 || !extensions.isEmpty() && !extensions.startsWith(";")) {
                throw new ProtocolException("expected chunk size and optional extensions"
                        + " but was \"" + remainingChunkBytes + extensions + "\"");
            }
        } catch (NumberFormatException e) {
            throw new ProtocolException(e.getMessage());
        }

        if (remainingChunkBytes == 0L) {
            hasMoreChunks = false;
            HttpHeaders.receiveHeaders(
                    connection.client.cookieJar(), trailers, connection.readHeaders());
            complete(true, null);
        }
    }

    @Override public void close() {
        if (closed) return;
        if (hasMoreChunks) {
            boolean discarded = false;
            try {
                discarded = IoUtils.discard(this, 100, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                // discard may throw an IOException that it does not declare
                if (!(e instanceof IOException)) throw e;
            }
            // If the rest of the body could not be drained within the time limit, the exchange is
            // completed as failed with no exception attached.
            if (!discarded) {
                complete(false, null);
            }
        }
        closed = true;
    }

    /**
     * Rethrows any Throwable unchecked, so read() can pass an IOException through a signature that
     * does not declare it; the return type exists only so callers can write 'throw
     * sneakyThrow(t)'.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
