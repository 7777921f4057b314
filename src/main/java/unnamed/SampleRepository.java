/*
 * Reads and writes rows of the purchase-items table: item type 1 rows record sample ids through
 * the content provider, and item type 2 rows supply catalog ids through a direct SQLite query.
 * Samples are ordered by update_time, so inserting or touching one moves it to the end of the list
 * getSampleIds returns. The class also serves as a cursor factory and transformer, handing out a
 * content-URI fetcher and a loader bound to this instance.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;
import java.util.Objects;

public final class SampleRepository implements Transformer2, CursorFactory {

    public final ContentResolver resolver;

    public SampleRepository(Context context) {
        super();
        this.resolver = context.getContentResolver();
        new LayerStore().contentResolver = context.getContentResolver();
    }

    /**
     * Builds a new sample row: catalog_id is fixed at 0, item_type at 1, and both timestamps take
     * the current time.
     */
    public static ContentValues toContentValues(CardObj sampleItem) {
        ContentValues values = new ContentValues();
        values.put("sample_id", sampleItem.getJsonId());
        values.put("catalog_id", 0);
        values.put("item_type", 1);
        values.put("create_time", LayerStore.currentTimestamp());
        values.put("update_time", LayerStore.currentTimestamp());
        return values;
    }

    /**
     * Queries the shared Tracker database directly rather than the provider; returns an empty list
     * when the database is null or no type-2 rows exist.
     */
    public static ArrayList getPurchasedCatalogIds() {
        ArrayList catalogIds = new ArrayList();
        Tracker dbHelper = Tracker.getInstance();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db != null) {
            String sql = "SELECT catalog_id FROM tbl_purchase_items WHERE item_type=" + String.valueOf(2);
            Cursor cursor = db.rawQuery(sql, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        catalogIds.add(cursor.getInt(cursor.getColumnIndex("catalog_id")));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }

            String.valueOf(catalogIds.size());
        }

        return catalogIds;
    }

    public ArrayList getSampleIds() {
        ArrayList sampleIds = new ArrayList();
        Uri uri = BusinessCardContentProvider.PURCHASE_ITEM_URI;
        String[] strings = new String[]{String.valueOf(1)};
        // Ascending update_time puts the least recently inserted or touched sample first.
        Cursor cursor = resolver.query(uri, null, "item_type = ?", strings, "update_time ASC");

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    sampleIds.add(cursor.getInt(cursor.getColumnIndex("sample_id")));
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        String.valueOf(sampleIds.size());
        return sampleIds;
    }

    public void insertSample(CardObj sample) {
        ContentResolver resolver = this.resolver;
        try {
            Uri contentUri = BusinessCardContentProvider.PURCHASE_ITEM_URI;
            // Any failure in the insert or the notify is printed and swallowed, so callers get no
            // signal that the row was not written.
            Uri resultUri = resolver.insert(contentUri, toContentValues(sample));
            Objects.toString(resultUri);
            resolver.notifyChange(resultUri, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void touchSample(int sampleId) {
        Uri uri = BusinessCardContentProvider.PURCHASE_ITEM_URI;
        ContentValues values = new ContentValues();
        values.put("create_time", LayerStore.currentTimestamp());
        values.put("update_time", LayerStore.currentTimestamp());

        // Rewrites both timestamps of every row with this sample_id; a missing id updates nothing,
        // and observers are notified either way.
        String[] selectionArgs = new String[]{String.valueOf(sampleId)};
        ContentResolver resolver = this.resolver;
        resolver.update(uri, values, "sample_id =?", selectionArgs);
        resolver.notifyChange(BusinessCardContentProvider.PURCHASE_ITEM_URI, null);
    }

    @Override
    public DataFetcher createCursor(Uri uri) {
        return new ContentUriFetcher(this.resolver, uri, 1);
    }

    @Override
    public ModelLoader transform(ImageLoader2 param) {
        return new NoopLoader(this);
    }

    /**
     * This constructor sets only the resolver.
     */
    public SampleRepository(ContentResolver resolver) {
        this.resolver = resolver;
    }

}
