/*
 * A platform CursorLoader that forwards all six query arguments unchanged. It adds only a shared
 * projection that callers may pass in.
 */
package unnamed;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;

public final class MediaCursorLoader extends CursorLoader {
    /**
     * Media columns for callers to request; the constructor does not use this array itself.
     */
    public static final String[] PROJECTION = {"_id", "_display_name", "_data", "datetaken"};

    public MediaCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
