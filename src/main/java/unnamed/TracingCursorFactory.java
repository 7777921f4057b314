package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

/**
 * Cursor factory that binds the support query's arguments to each compiled query before handing
 * back an ordinary cursor.
 */
public final class TracingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery queryLogger;

    public TracingCursorFactory(SupportSQLiteQuery queryLogger) {
        this.queryLogger = queryLogger;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // Binding happens on every cursor creation, before the cursor exists, so a failing bind
        // prevents the query result from being returned.
        this.queryLogger.bindTo(new FrameworkSQLiteProgram(query));
        return new SQLiteCursor(driver, editTable, query);
    }
}
