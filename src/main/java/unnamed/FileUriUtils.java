/*
 * Turns plain paths into file URIs.
 */
package unnamed;

import android.os.Environment;

public abstract class FileUriUtils {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // The result is discarded, so the only effect is the call itself during class
        // initialization.
        Environment.getExternalStorageDirectory().toString();
    }

    public static String toFileUri(String path) {
        return (path == null || path.startsWith("file://")) ? path : "file://" + path;
    }
}
