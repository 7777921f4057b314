package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the audio picker's downloaded music: table AUDIO_TABLE (ID, TITLE, ARTIST, DATA =
 * file path, DURATION, URL = source address).
 */
public final class MusicDbHelper extends SQLiteOpenHelper {

    public MusicDbHelper(Context context) {
        // Version 1; raising this number runs onUpgrade.
        super(context, "ObAudioPickerMusic.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps the IDs of deleted rows from being reused.
        db.execSQL("CREATE TABLE AUDIO_TABLE(ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,TITLE TEXT,ARTIST TEXT,DATA TEXT,DURATION TEXT,URL TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored track and recreates the table empty.
        db.execSQL("DROP TABLE IF EXISTS AUDIO_TABLE");
        onCreate(db);
    }
}
