package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/** Fetcher of a content uri's data through the content resolver; kind picks the data form. */
public final class ContentUriFetcher implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    /**
     * The constructor only stores its arguments and touches neither the resolver nor the uri.
     */
    public ContentUriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
