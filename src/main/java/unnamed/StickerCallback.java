package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * getKey identifies the implementer, and setCallback hands it a database.
 */
public interface StickerCallback {
   String getKey();

   void setCallback(SupportSQLiteDatabase session);
}
