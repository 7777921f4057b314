/*
 * A model loader for Uris that handles only MediaStore Uris on API 29 and above. For each Uri it
 * returns load data keyed by a UriKey, with a UriDataFetcher that gets both delegate loaders, the
 * requested size, the options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriModelLoader implements MediaModelLoader
{
    public final Context context;
    public final MediaModelLoader fileDelegate;
    public final MediaModelLoader uriDelegate;
    public final Class dataClass;

    public UriModelLoader(Context context, MediaModelLoader modelLoader, MediaModelLoader modelLoader2, Class cls)
    {
        // Keeps the application context, so the loader never holds on to an activity.
        this.context = context.getApplicationContext();
        this.fileDelegate = modelLoader;
        this.uriDelegate = modelLoader2;
        this.dataClass = cls;
    }

    @Override
    public final MediaLoadData buildLoadData(Object obj, int i, int i2, LoadOptions options)
    {
        Uri uri = (Uri) obj;
        return new MediaLoadData(new UriKey(uri), new UriDataFetcher(this.context, this.fileDelegate, this.uriDelegate, uri, i, i2, options, this.dataClass));
    }

    @Override
    public final boolean handles(Object obj)
    {
        Uri uri = (Uri) obj;
        // Below API 29 this is false for every Uri, so other loaders handle them.
        return Build.VERSION.SDK_INT >= 29 && com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreUri(uri);
    }
}
