package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Storage helper of the screens that save or copy media: the app's storage folder and the file
 * and folder operations on plain paths (a leading file:// is ignored).
 */
public final class ActivityHelper {
    /**
     * Any Context works; only the storage-folder methods use it.
     */
    public final Context context;

    public ActivityHelper(Context context) {
        this.context = context;
    }

    public static boolean isActivityAlive(Context context) {
        return AppUtils.isContextValid(context);
    }

    /** The app's storage folder: its external files folder, or the internal one without it. */
    public String getStorageDir() {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // folder keeps the result non-null.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public String getBaseDir() {
        return getStorageDir();
    }

    public String getStoragePath() {
        return getStorageDir();
    }

    /** Makes sure the storage folder exists. */
    public void prepare() {
        createDirectory(getStorageDir());
    }

    static File file(String path) {
        return new File(path.replace("file://", ""));
    }

    // ---- files ----

    public static boolean fileExists(String path) {
        // isFile is false for a folder, so a folder path reports false; exists counts folders too.
        return path != null && file(path).isFile();
    }

    public static boolean isFileExist(String path) {
        return fileExists(path);
    }

    public static boolean exists(String path) {
        return path != null && file(path).exists();
    }

    /** Creates the folder and its parents; true when it exists afterwards. */
    public static boolean createDirectory(String path) {
        if (path == null) {
            return false;
        }
        File dir = file(path);
        // Checking isDirectory first lets an existing folder report true. If a plain file sits at
        // the path, both calls fail.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createFolder(String path) {
        return createDirectory(path);
    }

    public static boolean createDir(String path) {
        return createDirectory(path);
    }

    public static boolean directoryExists(String path) {
        return path != null && file(path).isDirectory();
    }

    public static boolean isDirectoryExists(String path) {
        return directoryExists(path);
    }

    public static boolean folderExists(String path) {
        return directoryExists(path);
    }

    public static boolean isFolderExist(String path) {
        return directoryExists(path);
    }

    public static boolean dirExists(String path) {
        return directoryExists(path);
    }

    /** Copies a file, overwriting the target; true when the target then has the source's size. */
    public static boolean copyFile(String from, String to) {
        if (!fileExists(from) || to == null) {
            return false;
        }
        FileUtils.copyFile(file(from).getAbsolutePath(), file(to).getAbsolutePath());
        // Success is judged only by a file of equal byte length at the target; contents are not
        // compared.
        return file(to).isFile() && file(to).length() == file(from).length();
    }

    /** Copies from into to; the caller removes the source once this reports success. */
    public static boolean moveFile(String from, String to) {
        return copyFile(from, to);
    }

    /** Lets the media store index the file. */
    public static void scanFile(String path) {
        AppUtils.scanMediaFile(path);
    }
}
