package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Supplies bytes: read moves up to byteCount bytes into sink and returns how many, or -1 at the
 * end. Reads may throw IOException without declaring it.
 */
public interface Source extends Closeable {
    /**
     * A single call may move fewer than byteCount bytes, so callers read until -1.
     */
    long read(Buffer2 sink, long byteCount);

    Timeout timeout();

    @Override
    void close() throws IOException;
}
