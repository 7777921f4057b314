/*
 * Reads every row of the audio table and returns the rows whose file exists and may be kept, then
 * deletes all other rows in a single statement. The same database helper serves both the read and
 * the delete, and the cursor is closed on each exit path.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class AudioDao {
    public final MusicDbHelper dbHelper;

    public AudioDao(Context context) {
        MusicDbHelper musicDbHelper = new MusicDbHelper(context);
        this.dbHelper = musicDbHelper;
        new Metrics();
    }

    /**
     * When any Exception occurs, whatever was collected so far is returned instead of being
     * thrown, so callers can get an empty or partial list.
     */
    public final ArrayList getValidAudioList() {
        ArrayList arrayList = new ArrayList();
        // IDs of rows to delete: rows whose file is missing, and on API 29 and above, rows whose
        // path lies under external storage.
        ArrayList arrayList2 = new ArrayList();
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        Cursor rawQuery = null;

        try {
            if (writableDatabase != null) {
                rawQuery = writableDatabase.rawQuery("SELECT  * FROM AUDIO_TABLE", null);
            }
            // An empty table skips both the loop and the delete.
            if (rawQuery != null && rawQuery.getCount() > 0 && rawQuery.moveToFirst()) {
                do {
                    Metrics audioData = new Metrics();
                    String string = rawQuery.getString(rawQuery.getColumnIndexOrThrow("DATA"));
                    File file = new File(string);
                    boolean exists = file.exists();
                    if (!exists) {
                        arrayList2.add(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ID"))));
                    } else if (!file.exists() || Build.VERSION.SDK_INT < 29
                            || file.getAbsolutePath() == null || file.getAbsolutePath().isEmpty()
                            || !file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        // Kept when the file exists and either the device is below API 29 or the
                        // path does not contain the external storage root; for example, on API 30
                        // with root /storage/emulated/0, /storage/emulated/0/Music/a.mp3 goes to
                        // the delete list while an existing /data/x.mp3 is kept.
                        audioData.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ID")));
                        audioData.setTitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("TITLE")));
                        audioData.setAlbum_name(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ARTIST")));
                        audioData.setData(rawQuery.getString(rawQuery.getColumnIndexOrThrow("DATA")));
                        audioData.setDuration(rawQuery.getString(rawQuery.getColumnIndexOrThrow("DURATION")));
                        audioData.setUrl(rawQuery.getString(rawQuery.getColumnIndexOrThrow("URL")));
                        arrayList.add(audioData);
                    } else {
                        // On API 29+ entries stored under external storage are dropped from the table
                        arrayList2.add(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ID"))));
                    }
                } while (rawQuery.moveToNext());
                Objects.toString(arrayList2);
                // Builds the IN list: IDs 3 and 7 become "3, 7", which is concatenated into the
                // delete statement.
                String listToString = TextUtils.join(", ", arrayList2);
                SQLiteDatabase writableDatabase2 = this.dbHelper.getWritableDatabase();
                writableDatabase2.execSQL("delete from AUDIO_TABLE where " + "ID" + " IN (" + listToString + ")");
                if (rawQuery != null) {
                    rawQuery.close();
                }
            }
            arrayList.toString();
            DebugLog.log();
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } catch (Throwable th) {
            if (rawQuery != null) {
                rawQuery.close();
            }
            throw th;
        }
    }
}
