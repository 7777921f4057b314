/*
 * Looks up a video's thumbnail file path in MediaStore, using the last path segment of the given
 * URI as the video id. It also hands out a ContentUriFetcher and a NoopLoader that share this
 * object's resolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Queries video thumbnails through MediaStore and creates the matching fetcher and loader.
 * */
public final class CacheEntry implements CatalogDataSource, Transformer2 {

    /**
     * Stays null when the Context constructor receives null.
     */
    public ContentResolver resolver;
    public static final String[] THUMBNAIL_PROJECTION = {
            MediaStore.Video.Thumbnails.DATA
    };

    public CacheEntry(Context context) {
        if(context != null) {
            this.resolver = context.getContentResolver();
        }
    }

    public CacheEntry(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        String where = "kind = 1 AND video_id = ?";

        // For a URI ending in "/42" the query matches video_id = 42.
        String thumbId = uri.getLastPathSegment();

        String[] whereArgs = new String[] {thumbId};

        return resolver.query(  MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, THUMBNAIL_PROJECTION,  where, whereArgs, null );
    }

    public DataFetcher createSource(Uri uri) {
        return new ContentUriFetcher(this.resolver, uri, 0);
    }

    @Override
    public ModelLoader transform(ImageLoader2 loader) {
        return new NoopLoader(this);
    }
}
