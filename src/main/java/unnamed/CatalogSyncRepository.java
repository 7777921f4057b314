/*
 * Reads and writes catalog sync rows through SYNC_CONTENT_URI and looks up mini thumbnails in
 * MediaStore. Every method uses the resolver field, which the Context constructor fills and the
 * no-argument constructor leaves null, so the field must be set before use. insertCatalog builds
 * its row with toContentValues. getSyncedCatalogIds and getAllCatalogs read rows by updated_time,
 * oldest first and newest first respectively. getLastSyncTime falls back to "0", and updateCatalog
 * rewrites the name and time of one catalog id and then notifies observers.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Keeps synced catalog rows in the table behind BusinessCardContentProvider.SYNC_CONTENT_URI and looks
 * up image thumbnails in MediaStore.
 */
public final class CatalogSyncRepository implements CatalogDataSource
{

    /**
     * Only the file path column of each thumbnail is requested.
     */
    public static final String[] DATA_PROJECTION = {MediaStore.Images.Thumbnails.DATA};


    public ContentResolver resolver;
    
    public CatalogSyncRepository(final Context context)
    {
        resolver = context.getContentResolver();
    }

    @Override
    public Cursor queryThumbnail(Uri uri)
    {
        // The image id is the URI's last path segment, so .../images/media/42 gives "42", which is
        // bound to the IMAGE_ID placeholder.
        final String[] selectionArgs = {uri.getLastPathSegment()};
        // Only MINI_KIND thumbnails match. The caller must close the returned cursor, which may be
        // null.
        final Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, MediaStore.Images.Thumbnails.KIND + " = " + MediaStore.Images.Thumbnails.MINI_KIND + " AND "+ MediaStore.Images.Thumbnails.IMAGE_ID  +" = ?", selectionArgs, null);
        return cursor;
    }

    public void insertCatalog(NamedItem namedItem) {
        try {
            ContentResolver resolver = this.resolver;
            ContentValues values = toContentValues(namedItem);
            // Any failure, a null resolver included, is printed and swallowed, so callers get no
            // sign that the insert failed.
            Uri uri = resolver.insert(BusinessCardContentProvider.SYNC_CONTENT_URI, values);
            Objects.toString(uri);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
    
    public static ContentValues toContentValues(NamedItem namedItem) {
        namedItem.toString();
        ContentValues values = new ContentValues();
        values.put("sync_catalog_id", namedItem.getCatalogId());
        values.put("sync_catalog_name", namedItem.getName());
        values.put("is_offline", namedItem.getIs_offline());
        values.put("offline_json", namedItem.getOffline_json());
        // created_at is stamped with the current time, while updated_time is copied from the item.
        values.put("created_at", LayerStore.currentTimestamp());
        values.put("updated_time", namedItem.getUpdatedAt());
        return values;
    }

    public ArrayList getSyncedCatalogIds() {
        ArrayList arrayList = new ArrayList();
        ContentResolver contentResolver = this.resolver;
        Uri uri = BusinessCardContentProvider.SYNC_CONTENT_URI;
        // A null cursor is treated as no rows, and a non-null cursor is closed after reading.
        Cursor query = contentResolver.query(uri, (String[]) null, (String) null, (String[]) null, "updated_time ASC");
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    arrayList.add(Integer.valueOf(query.getInt(query.getColumnIndex("sync_catalog_id"))));
                } while (query.moveToNext());
            }
            query.close();
        }
        String.valueOf(arrayList.size());
        return arrayList;
    }
    
    public ArrayList getAllCatalogs() {
        ArrayList arrayList = new ArrayList();
        ContentResolver contentResolver = this.resolver;
        Uri uri = BusinessCardContentProvider.SYNC_CONTENT_URI;
        Cursor query = contentResolver.query(uri, (String[]) null, (String) null, (String[]) null, "updated_time DESC");
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    NamedItem namedItem = new NamedItem();
                    namedItem.setName(query.getString(query.getColumnIndex("sync_catalog_name")));
                    namedItem.setId(query.getInt(query.getColumnIndex("id")));
                    namedItem.setCatalogId(query.getInt(query.getColumnIndex("sync_catalog_id")));
                    namedItem.setIs_offline(query.getInt(query.getColumnIndex("is_offline")));
                    namedItem.setOffline_json(query.getString(query.getColumnIndex("offline_json")));
                    // Wrap the row id down to at most 10 to pick a gradient
                    int i = query.getInt(query.getColumnIndex("id"));
                    // Subtracting 9 folds ids above 10 into 2..10 cyclically: 11 gives 2, 19 gives
                    // 10 and 20 gives 2. Ids of 10 or less, zero and negatives included, pass
                    // unchanged.
                    while (i > 10) {
                        i -= 9;
                    }
                    namedItem.setGradient_id(i);
                    arrayList.add(namedItem);
                } while (query.moveToNext());
            }
            query.close();
        }
        String.valueOf(arrayList.size());
        return arrayList;
    }

    public String getLastSyncTime(Integer catalogId) {
        ContentResolver contentResolver = this.resolver;
        Uri uri = BusinessCardContentProvider.SYNC_CONTENT_URI;
        String[] strArr = {"last_sync_time"};
        String[] strArr2 = {String.valueOf(catalogId)};
        // LIMIT is appended to the sort clause, so only the row with the newest last_sync_time for
        // this id comes back.
        Cursor query = contentResolver.query(uri, strArr, "sync_catalog_id =?", strArr2, "last_sync_time DESC LIMIT 1");
        if (query == null || query.getCount() <= 0) {
            if (query != null) {
                query.close();
            }
            return "0";
        }
        query.moveToFirst();
        String string = query.getString(query.getColumnIndex("last_sync_time"));
        query.close();
        // A null or blank value falls back to "0", the same as when no row exists, and other
        // values are returned trimmed.
        return string == null || string.trim().length() == 0 ? "0" : string.trim();
    }

    public void updateCatalog(NamedItem namedItem) {
        ContentResolver contentResolver = this.resolver;
        Uri uri = BusinessCardContentProvider.SYNC_CONTENT_URI;
        namedItem.toString();
        Integer catalogId = namedItem.getCatalogId();
        ContentValues contentValues = new ContentValues();
        contentValues.put("sync_catalog_name", namedItem.getName());
        contentValues.put("updated_time", namedItem.getUpdatedAt());
        // Only the name and updated_time change, and every row with this catalog id is updated.
        contentResolver.update(uri, contentValues, "sync_catalog_id =?", new String[]{String.valueOf(catalogId)});
        // Observers of the sync URI are told the data changed.
        contentResolver.notifyChange(BusinessCardContentProvider.SYNC_CONTENT_URI, (ContentObserver) null);
    }

    public CatalogSyncRepository() {}

}
