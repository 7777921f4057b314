/*
 * Closeable database holder that exposes a writable SupportSQLiteDatabase and a write-ahead
 * logging switch.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

public interface WriteAheadDatabase extends Closeable {

    SupportSQLiteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
