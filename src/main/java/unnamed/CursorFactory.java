package unnamed;

import android.net.Uri;

/** Makes the fetcher that reads a content uri (SampleRepository's loader role). */
public interface CursorFactory {
    /**
     * Each call makes a fetcher for the single uri passed in.
     */
    DataFetcher createCursor(Uri uri);
}
