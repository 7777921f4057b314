package unnamed;

import java.io.IOException;

/**
 * Response body read from an HTTP/1 codec; complete reports the end of the body.
 */
public abstract class BodySource implements Source {
    protected final HttpCodec codec;
    public boolean closed;

    public BodySource(HttpCodec codec) {
        this.codec = codec;
    }

    @Override
    public Timeout timeout() {
        // Timeouts are those of the codec's underlying source.
        return codec.source.timeout();
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        return codec.source.read(sink, byteCount);
    }

    /**
     * Reports to the codec whether the body ended normally; e holds the failure, if there was one.
     */
    protected final void complete(boolean success, IOException e) {
        codec.bodyComplete(success, e);
    }
}
