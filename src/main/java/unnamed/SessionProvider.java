package unnamed;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/** Hands out the support wrapper of a platform database, reusing the cached one while it wraps the same database. */
public final class SessionProvider {
    /**
     * refs is a one-slot cache and needs length at least 1. Its slot is overwritten once it wraps
     * another database.
     */
    public static FrameworkSQLiteDatabase getSession(FrameworkSQLiteDatabase[] refs, SQLiteDatabase database) {
        FrameworkSQLiteDatabase session = refs[0];
        if (session == null || !session.isDelegate(database)) {
            session = new FrameworkSQLiteDatabase(database);
            refs[0] = session;
        }
        return session;
    }
}
