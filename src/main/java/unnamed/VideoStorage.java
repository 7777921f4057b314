package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Where the video screens keep frames they capture: outputDir is built once from baseDir and
 * subFolder.
 */
public final class VideoStorage {
    public static final File baseDir = Environment.getExternalStorageDirectory();
    /**
     * Both start empty and nothing here derives outputDir. It must be assigned before it is used
     * as a path.
     */
    public static String subFolder = "";
    public static String outputDir = "";

    private VideoStorage() {
    }
}
