/*
 * Holds the external storage root path, read once when the class loads.
 */
package unnamed;

import android.os.Environment;

public abstract class StorageUtils {
    public static final String STORAGE_PATH = Environment.getExternalStorageDirectory().toString();
}
