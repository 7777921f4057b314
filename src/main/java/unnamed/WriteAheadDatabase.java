package unnamed;

import java.io.Closeable;

/**
 * Database handle that can switch write-ahead logging. close() comes from Closeable.
 */
public interface WriteAheadDatabase extends Closeable {

    DbSession getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
