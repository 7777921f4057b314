/*
 * Opens the version-1 database file of saved speech texts and creates its single table on first
 * use.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the saved text-to-speech texts: table TextToSpeech_table (ID, TITLE, ARTIST = the
 * text, CREATE_TIME, UPDATE_TIME).
 */
public final class AudioInitializer extends SQLiteOpenHelper {

    public AudioInitializer(Context context) {
        super(context, "ObAudioPickerTextToSpeech.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TextToSpeech_table(ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,TITLE TEXT,ARTIST TEXT,CREATE_TIME DATETIME,UPDATE_TIME DATETIME)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and every saved text, then rebuilds it empty.
        db.execSQL("DROP TABLE IF EXISTS TextToSpeech_table");
        onCreate(db);
    }
}
