/*
 * Wraps android.util.Log under many alias names that all end in one of five level methods, turns
 * Volley errors into short user-facing texts, and forwards device checks to AppUtils. The download
 * helpers build an ImageLoader2 for a url, folder and file name with fixed settings.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Tagged logging through android.util.Log, plus the request-error texts, network checks and
 * file-download builders of the font, audio and stock modules.
 */
public final class Logger3 {
    static final String TAG = "Logger3";

    private Logger3() {
    }

    /**
     * A null message is logged as the text "null" instead of being passed on as null.
     */
    static String text(String msg) {
        return String.valueOf(msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    /**
     * log, print, printLog, printDebug, logDebug and debugLog all log at debug level; the aliases
     * below map to verbose, info and warn.
     */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void print(String tag, String msg) {
        debug(tag, msg);
    }

    public static void printLog(String tag, String msg) {
        debug(tag, msg);
    }

    public static void printDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debugLog(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logVerbose(String tag, String msg) {
        trace(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        warn(tag, msg);
    }

    public static void printWarning(String tag, String msg) {
        warn(tag, msg);
    }

    // ---- request errors ----

    /** A short text for a failed request, fit for a snackbar. */
    public static String getErrorMessage(VolleyError error) {
        // Checks run in order: a timeout first, then lost connectivity, then a server or auth
        // failure with a status; a null error fails every instanceof and gets the generic text.
        if (error instanceof TimeoutError) {
            return "Request timed out. Please try again.";
        }
        if (error instanceof NoConnectionError || error instanceof NetworkError) {
            return "No internet connection. Please check your connection and try again.";
        }
        // Without a networkResponse there is no status code, so such errors fall through to their
        // own message. Example: a ServerError with status 503 yields "Server error (503). Please
        // try again."
        if ((error instanceof ServerError || error instanceof AuthFailureError) && error.networkResponse != null) {
            return "Server error (" + error.networkResponse.statusCode + "). Please try again.";
        }
        String message = error == null ? null : error.getMessage();
        // An empty message counts as none and is replaced by the generic text.
        return message != null && !message.isEmpty() ? message : "Something went wrong. Please try again.";
    }

    public static String errorMessageOf(VolleyError error) {
        return getErrorMessage(error);
    }

    public static String getStackTrace(VolleyError error) {
        return Log.getStackTraceString(error);
    }

    public static void logError(VolleyError error) {
        // Passing error as the throwable makes Log append its stack trace after the short text.
        Log.e(TAG, getErrorMessage(error), error);
    }

    public static void logException(VolleyError error) {
        logError(error);
    }

    // ---- device ----

    public static int dpToPx(float dp) {
        // Uses the system display density, not an app Context's; at density 2.0, 8dp gives 16 and
        // 1.25dp gives 3 because 2.5 rounds up.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isContextAvailable(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isOnline() {
        return AppUtils.isOnline();
    }

    public static boolean isNetworkAvailable() {
        return AppUtils.isOnline();
    }

    // ---- downloads ----

    /** A download request builder for url into dirPath/fileName at medium priority. */
    public static ImageLoader2 download(String url, String dirPath, String fileName) {
        // The constructor takes fileName before dirPath, the reverse of this method's parameters,
        // so keep that order when editing.
        return new ImageLoader2(url, fileName, dirPath, Priority3.MEDIUM, 0, false);
    }

    public static ImageLoader2 createDownload(String url, String dirPath, String fileName) {
        return download(url, dirPath, fileName);
    }

    public static ImageLoader2 newDownloadTask(String url, String dirPath, String fileName) {
        return download(url, dirPath, fileName);
    }
}
