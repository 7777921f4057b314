package unnamed;

import android.content.Context;

/**
 * Activity checks and file/link helpers of the audio export and list screens (AppUtils' logic).
 */
public final class ExceptionChecks {
    private ExceptionChecks() {
    }

    public static boolean isActivityAlive(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isActivityValid(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isActivityActive(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static void openUrl(Context context, String url) {
        AppUtils.openUrl(context, url);
    }

    public static String formatDuration(long millis) {
        return AppUtils.formatDuration(millis);
    }

    /** File name without folder and extension: "/a/b/song.mp3" gives "song". */
    public static String getFileTitle(String path) {
        String name = AppUtils.getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static void deleteFile(String path) {
        AppUtils.deleteFile(path);
    }
}
