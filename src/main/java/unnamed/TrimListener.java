package unnamed;

import android.net.Uri;

/**
 * Told by the older video trimmer when the trimmed video (or the untouched one) is ready.
 */
public interface TrimListener {
    void onTrimFinished(Uri uri);
}
