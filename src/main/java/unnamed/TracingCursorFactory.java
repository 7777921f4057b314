package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Cursor factory that records each query through the logger before handing back an ordinary
 * cursor.
 */
public final class TracingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final QueryLogger queryLogger;

    public TracingCursorFactory(QueryLogger queryLogger) {
        this.queryLogger = queryLogger;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // Logging happens on every cursor creation, before the cursor exists, so a failing logger
        // prevents the query result from being returned.
        this.queryLogger.log(new QueryRecord(query, 2));
        return new SQLiteCursor(driver, editTable, query);
    }
}
