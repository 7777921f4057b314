/*
 * Keeps saved text-to-speech texts in TextToSpeech_table through the AudioInitializer helper.
 * Insert and update write the id and timestamps back into the caller's TtsInitializer, so it
 * matches its row without a re-read.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;

/**
 * Reads and writes the saved text-to-speech texts (TextToSpeech_table), newest change first.
 */
public final class TtsFileRepository {
    public final AudioInitializer dbHelper;

    public TtsFileRepository(Context context) {
        this.dbHelper = new AudioInitializer(context);
    }

    public ArrayList<TtsInitializer> getAllFiles() {
        ArrayList<TtsInitializer> list = new ArrayList<>();
        // The newest update comes first, ordered on the stored UPDATE_TIME text, and the cursor is
        // closed even when a lookup throws.
        try (Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM TextToSpeech_table ORDER BY UPDATE_TIME DESC", null)) {
            while (cursor.moveToNext()) {
                TtsInitializer item = new TtsInitializer();
                item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("TITLE")));
                // The text itself is stored in the ARTIST column.
                item.setData(cursor.getString(cursor.getColumnIndexOrThrow("ARTIST")));
                item.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("CREATE_TIME")));
                item.setUpdateTime(cursor.getString(cursor.getColumnIndexOrThrow("UPDATE_TIME")));
                list.add(item);
            }
        } catch (Throwable th) {
            // On any failure the trace is printed and the rows read so far are still returned, so
            // the list may be empty or partial.
            th.printStackTrace();
        }
        return list;
    }

    /** Inserts the text as a new row stamped now; the new row id is stored back into item. */
    public void insert(TtsInitializer item) {
        // One timestamp fills both times, so a new row starts with equal create and update times.
        String now = Notifier.DATE_FORMAT.format(new Date());
        ContentValues values = new ContentValues();
        values.put("TITLE", item.getTitle());
        values.put("ARTIST", item.getData());
        values.put("CREATE_TIME", now);
        values.put("UPDATE_TIME", now);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that becomes the
        // item's id.
        item.setId((int) dbHelper.getWritableDatabase().insert("TextToSpeech_table", null, values));
        item.setCreateTime(now);
        item.setUpdateTime(now);
    }

    /** Rewrites the title and text of the item's row and stamps its update time. */
    public void update(TtsInitializer item) {
        String now = Notifier.DATE_FORMAT.format(new Date());
        ContentValues values = new ContentValues();
        values.put("TITLE", item.getTitle());
        values.put("ARTIST", item.getData());
        values.put("UPDATE_TIME", now);
        // CREATE_TIME is kept. If no row has this id, nothing is written, yet the item still gets
        // the new update time.
        dbHelper.getWritableDatabase().update("TextToSpeech_table", values, "ID = ?", new String[]{String.valueOf(item.getId())});
        item.setUpdateTime(now);
    }
}
