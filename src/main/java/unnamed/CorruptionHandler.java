/*
 * Deals with a corrupted SQLite database by closing its session wrapper and deleting the damaged
 * files. onCorruption gets the FrameworkSQLiteDatabase for the reporting database from
 * openHelpers. If the database is already closed, it deletes that one file. Otherwise it reads the
 * attached-database list, closes the session, and deletes every listed file.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final MultiTaskHolder helper;

    public final FrameworkSQLiteDatabase[] openHelpers;

    public CorruptionHandler(MultiTaskHolder helper, FrameworkSQLiteDatabase[] openHelpers) {
        this.helper = helper;
        this.openHelpers = openHelpers;
    }

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        FrameworkSQLiteDatabase session = SessionProvider.getSession(this.openHelpers, database);
        this.helper.getClass();
        database.getPath();
        SQLiteDatabase db = database;
        // A closed database can't list its attached databases, so only its own path is deleted.
        if (!db.isOpen()) {
            MultiTaskHolder.deleteDatabaseFile(db.getPath());
            return;
        }
        List<Pair<String, String>> list = null;
        try {
            try {
                list = db.getAttachedDbs();
            } catch (SQLiteException ignored) {
            }
            try {
                session.close();
            } catch (IOException ignored) {
            }
        } finally {
            // This runs in finally, so files are deleted even if closing throws an unchecked
            // exception; a null list, as when listing threw, falls back to the main path.
            if (list != null) {
                for (Pair<String, String> pair : list) {
                    MultiTaskHolder.deleteDatabaseFile((String) pair.second);
                }
            } else {
                MultiTaskHolder.deleteDatabaseFile(db.getPath());
            }
        }
    }
}
