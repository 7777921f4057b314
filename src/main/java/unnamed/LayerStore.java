package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Row checks on the app's content provider, and the timestamp written into its rows.
 */
public final class LayerStore {
    public ContentResolver contentResolver;

    /**
     * contentResolver must be set before recordExists is used.
     */
    public LayerStore() {
    }

    public LayerStore(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss", the form of the tables' created and updated times.
     */
    public static String currentTimestamp() {
        // Uses the local time zone with Locale.US digits; a new formatter per call, since
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * True when the table behind uri has a row whose column equals value.
     */
    public boolean recordExists(Uri uri, String column, long value) {
        // The value goes in as a bound argument, in its decimal text form.
        Cursor cursor = this.contentResolver.query(uri, new String[]{column}, column + " = ?", new String[]{String.valueOf(value)}, null);
        // A provider may return null; that counts as no matching row.
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            // Closed on every path, including when getCount throws.
            cursor.close();
        }
    }
}
