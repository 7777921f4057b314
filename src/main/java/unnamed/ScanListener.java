package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** Hears that the media scanner has indexed an export: kind 0 a saved image, 1 a video. */
public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public ScanListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Logger3.debug("ScanListener", "scanned " + path + " -> " + uri);
    }
}
