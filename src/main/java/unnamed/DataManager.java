package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.ui.BusinessCardApplication;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * Saved designs ("My Designs"): rows of tbl_re_edit (id, json_data, created_time, updated_time)
 * through the content provider, each json_data a TemplateJson.
 */
public final class DataManager {
    public final ContentResolver contentResolver;
    /**
     * Built on the first loadItems and reused. It allows special float values such as NaN.
     */
    public Gson gson;
    private final Context context;

    public DataManager(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Stores a new design and returns its row id as text, or "-1" when nothing was stored.
     */
    public String insertTemplate(String json) {
        ContentValues values = new ContentValues();
        values.put("json_data", json);
        values.put("created_time", LayerStore.currentTimestamp());
        values.put("updated_time", LayerStore.currentTimestamp());
        // Both time columns come from separate clock reads, so created_time and updated_time may
        // differ slightly.
        Uri uri = this.contentResolver.insert(BusinessCardContentProvider.RE_EDIT_URI, values);
        // A null uri means the provider stored nothing. No change is signalled then.
        if (uri == null) {
            return "-1";
        }
        // Observers of the re-edit uri are told after each insert, update or delete.
        this.contentResolver.notifyChange(BusinessCardContentProvider.RE_EDIT_URI, null);
        return String.valueOf(ContentUris.parseId(uri));
    }

    public void updateTemplate(int id, String json) {
        ContentValues values = new ContentValues();
        values.put("json_data", json);
        values.put("updated_time", LayerStore.currentTimestamp());
        // The id is bound as a parameter. When no row matches, nothing is updated but observers
        // are still notified.
        this.contentResolver.update(BusinessCardContentProvider.RE_EDIT_URI, values, "id = ?", new String[]{String.valueOf(id)});
        this.contentResolver.notifyChange(BusinessCardContentProvider.RE_EDIT_URI, null);
    }

    /** Deletes the saved design and returns the number of rows deleted. */
    public int deleteDraft(int id) {
        // Returns 0 when no row has that id.
        int deleted = this.contentResolver.delete(BusinessCardContentProvider.RE_EDIT_URI, "id = ?", new String[]{String.valueOf(id)});
        this.contentResolver.notifyChange(BusinessCardContentProvider.RE_EDIT_URI, null);
        return deleted;
    }

    /**
     * All saved designs, newest first, each with its row id in reEdit_Id. Rows whose JSON does
     * not parse are skipped.
     */
    public ArrayList<TemplateJson> loadItems() {
        ArrayList<TemplateJson> list = new ArrayList<>();
        // Sorting by updated_time DESC puts the most recently edited design first.
        Cursor cursor = this.contentResolver.query(BusinessCardContentProvider.RE_EDIT_URI, null, null, null, "updated_time DESC");
        if (cursor == null) {
            return list;
        }
        if (this.gson == null) {
            this.gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }
        try {
            while (cursor.moveToNext()) {
                try {
                    JsonReader reader = new JsonReader(new StringReader(cursor.getString(cursor.getColumnIndexOrThrow("json_data"))));
                    // Lenient parsing accepts slightly malformed stored JSON instead of failing
                    // the row.
                    reader.setLenient(true);
                    TemplateJson json = this.gson.fromJson(reader, TemplateJson.class);
                    // A parse that yields null, as for empty text, adds nothing.
                    if (json != null) {
                        json.setReEdit_Id(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                        list.add(json);
                    }
                } catch (RuntimeException e) {
                    // A bad row, including a null json_data, is logged and skipped, and the
                    // remaining rows still load.
                    e.printStackTrace();
                }
            }
        } finally {
            // Closed even when getColumnIndexOrThrow throws on a missing column.
            cursor.close();
        }
        return list;
    }

    /**
     * The app's video folder, ending with a separator.
     */
    public String getVideoDirectory() {
        return FileUtils.getAppDirectory(this.context, BusinessCardApplication.videoFolder) + File.separator;
    }
}
