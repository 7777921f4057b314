package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: activity/context checks, permissions, snackbars, links,
 * file names and time formatting.
 */
public final class AppUtils {
    /** Day format of the watermark reward expiry (same as ShareUtils.dateFormat). */
    public static final DateFormat dateFormat = ShareUtils.dateFormat;

    private AppUtils() {
    }

    /** True when the context is non-null and, for an activity, neither finishing nor destroyed. */
    public static boolean isContextValid(Context context) {
        // All the alias checks below delegate to this method, so a change to this rule reaches
        // every one of them.
        return ShareUtils.isContextAlive(context);
    }

    public static boolean isActivityValid(Context context) {
        return isContextValid(context);
    }

    public static boolean isActivityAlive(Context context) {
        return isContextValid(context);
    }

    public static boolean isValidActivity(Context context) {
        return isContextValid(context);
    }

    public static boolean isContextAlive(Context context) {
        return isContextValid(context);
    }

    public static boolean isAlive(Context context) {
        return isContextValid(context);
    }

    public static boolean isValidContext(Context context) {
        return isContextValid(context);
    }

    public static boolean isActivityAvailable(Context context) {
        return isContextValid(context);
    }

    /** True when every permission is granted (ContextCompat.checkSelfPermission). */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or a null array gives false. An empty array gives true, because no
        // permission is missing.
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOnline(Context context) {
        return ShareUtils.isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return ShareUtils.isNetworkConnected(context);
    }

    /** Network check for callers without a context: uses the running application. */
    public static boolean isOnline() {
        return ShareUtils.isNetworkConnected(appContext());
    }

    /** The running application (android.app.ActivityThread.currentApplication), or null. */
    static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system display density, not the density of a context. At density 2.75, 8 dp
        // gives 22 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void showSnackbar(Activity activity, View view, String message) {
        ShareUtils.showSnackbarText(activity, view, message);
    }

    public static void showSnackbarRes(Activity activity, View view, int messageRes) {
        ShareUtils.showSnackbar(activity, view, messageRes);
    }

    /** Shows the message on view, placed above anchor; nothing for a dead activity or empty text. */
    public static void showSnackbar(Activity activity, View view, View anchor, String message) {
        // Any exception thrown while building or showing the snackbar is printed and swallowed, so
        // it never reaches the caller.
        try {
            if (!isContextValid(activity) || view == null || message == null || message.isEmpty()) {
                return;
            }
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            // The anchor is optional; without it the snackbar uses its default position.
            if (anchor != null) {
                snackbar.setAnchorView(anchor);
            }
            snackbar.show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void showMessage(Activity activity, View view, View anchor, String message) {
        showSnackbar(activity, view, anchor, message);
    }

    /** Opens the URL with ACTION_VIEW; ActivityNotFoundException reaches the caller. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openUrlInCustomTab(Activity activity, String url) {
        ShareUtils.openUrlInCustomTab(activity, url);
    }

    /** Opens this app's system settings page, where denied permissions can be granted. */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // When no view has focus, the decor view's window token is used, so the keyboard is still
        // hidden.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Sends feedback mail with the given subject and body (see ShareUtils.sendEmail). */
    public static void sendFeedback(Activity activity, String subject, String body) {
        ShareUtils.sendEmail(activity, subject, body);
    }

    /** Scales to width x height; null stays null. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        // A size of zero or less also returns the original bitmap unchanged.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // Sizes are rounded, so a width of 99.5 gives 100. The last argument turns on bilinear
        // filtering.
        return Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), true);
    }

    public static String currentDateString() {
        return ShareUtils.currentDate();
    }

    // ---- files ----

    public static String getFileName(String path) {
        // Null gives "" here, which lets sanitizeFileName call indexOf safely.
        return path == null ? "" : FileUtils.getFileName(path);
    }

    public static String getFileExtension(String path) {
        // Unlike getFileName, a null path is passed straight through to FileUtils.
        return FileUtils.getFileExtension(path);
    }

    public static void deleteFile(String path) {
        FileUtils.deleteFile(path);
    }

    public static File getFile(String path) {
        return path == null ? null : FileUtils.toFile(path);
    }

    /** A file:// URI string as a plain path; other strings come back unchanged. */
    public static String getFilePathFromUri(String uri) {
        return uri == null ? null : uri.replace("file://", "");
    }

    /** Last path segment of a URL or path, with characters unsafe in file names replaced by '_'. */
    public static String sanitizeFileName(String name) {
        String fileName = getFileName(name);
        // Drops a URL query string before the unsafe characters are replaced.
        int query = fileName.indexOf('?');
        if (query >= 0) {
            fileName = fileName.substring(0, query);
        }
        // Replaces the characters \ / : * ? " < > | and any whitespace. For example, "my song:1"
        // gives "my_song_1".
        return fileName.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    /** Keeps path separators and replaces the other characters unsafe in file names by '_'. */
    public static String toSafePath(String path) {
        // path must not be null. For example, "a b/c:d" gives "a_b/c_d".
        return path.replaceAll("[\\\\:*?\"<>|\\s]", "_");
    }

    /** Default name of a saved speech file, e.g. "TTS_20240131_154500". */
    public static String generateFileName() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return "TTS_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /** Prefix of a generated file name: "recording_audio" gives "recording_audio_". */
    public static String buildFileName(String prefix) {
        return prefix + "_";
    }

    /** A unique name from a prefix: "trim_audio" gives "trim_audio_" plus the current millis. */
    public static String resolveName(String prefix) {
        // Two calls within the same millisecond give the same name.
        return buildFileName(prefix) + System.currentTimeMillis();
    }

    /** Removes the picker's local copy at path (nothing for null). */
    public static void clearPath(String path) {
        FileUtils.deleteFile(path);
    }

    /** A picked file of an unsupported type is not kept: its local copy is removed. */
    public static void onUnsupportedFile(String path) {
        clearPath(path);
    }

    /** Lets the media store index a new file. */
    public static void scanMediaFile(String path) {
        Context context = appContext();
        if (context != null && path != null) {
            MediaScannerConnection.scanFile(context, new String[]{path.replace("file://", "")}, null, null);
        }
    }

    // ---- time ----

    /** Milliseconds as "HH:MM:SS", e.g. 3725000 gives "01:02:05". */
    public static String formatDuration(long millis) {
        // Negative input counts as 0. Hours do not wrap: 90000000 ms gives "25:00:00".
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    public static String formatMillis(long millis) {
        return formatDuration(millis);
    }

    public static String formatTime(long millis) {
        return formatDuration(millis);
    }

    /** A duration text in milliseconds ("83000") as "HH:MM:SS"; text that is not a number stays. */
    public static String formatTime(String millis) {
        try {
            // A null argument throws NullPointerException, which is a RuntimeException, so null is
            // returned unchanged.
            return formatDuration(Long.parseLong(millis.trim()));
        } catch (RuntimeException e) {
            return millis;
        }
    }

    /** Seconds text such as "83.25" as "HH:MM:SS". */
    public static String formatSecondsText(String seconds) {
        try {
            // For example, "83.25" becomes 83250 ms, which gives "00:01:23".
            return formatDuration(Math.round(Double.parseDouble(seconds.trim()) * 1000));
        } catch (RuntimeException e) {
            return seconds;
        }
    }

    /** "HH:MM:SS", "MM:SS" or "SS" (blank parts count 0) as seconds; -1 when not a time. */
    public static long parseTimeToSeconds(String time) {
        if (time == null) {
            return -1;
        }
        long seconds = 0;
        try {
            // Each part multiplies the running total by 60 before being added. "1:02:05" gives
            // (1*60+2)*60+5 = 3725. A part of "1.6" rounds to 2, and "" or ":" gives 0. A fourth
            // part keeps multiplying, so "1:0:0:0" gives 216000.
            for (String part : time.trim().split(":")) {
                part = part.trim();
                seconds = seconds * 60 + (part.isEmpty() ? 0 : Math.round(Double.parseDouble(part)));
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return seconds;
    }

    /** A "HH:MM:SS" time as milliseconds; a plain number is taken as milliseconds already. */
    public static long parseTime(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        // Text without ':' is read as whole milliseconds. "83.5" gives 0, because Long.parseLong
        // rejects it.
        if (!time.contains(":")) {
            try {
                return Long.parseLong(time.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        // The -1 returned for an unparsable time becomes 0. For example, "01:02" gives 62000.
        return Math.max(0, parseTimeToSeconds(time)) * 1000;
    }

    public static long parseTimeMs(String time) {
        return parseTime(time);
    }
}
