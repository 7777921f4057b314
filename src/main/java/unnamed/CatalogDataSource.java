package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the thumbnail row of a media item. */
public interface CatalogDataSource {
    Cursor queryThumbnail(Uri uri);
}
