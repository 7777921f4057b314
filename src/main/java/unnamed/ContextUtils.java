package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * Context checks, messages and keyboard/network helpers of the font module (the checks and
 * snackbars are AppUtils').
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * Every check in this class delegates to AppUtils.isContextValid and gives the same answer.
     * The names differ, the behaviour does not.
     */
    public static boolean isValidContext(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isContextValid(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isActivityAlive(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isAlive(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isValidActivity(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isContextAlive(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isActivityValid(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isActive(Context context) {
        return AppUtils.isContextValid(context);
    }

    /** Shows the message on view above anchor (see AppUtils.showSnackbar). */
    public static void showSnackbar(Activity activity, View view, View anchor, String message) {
        AppUtils.showSnackbar(activity, view, anchor, message);
    }

    /**
     * Same call as showSnackbar, so plain and error messages look alike.
     */
    public static void showMessage(Activity activity, View view, View anchor, String message) {
        AppUtils.showSnackbar(activity, view, anchor, message);
    }

    public static void showErrorMessage(Activity activity, View view, View anchor, String message) {
        AppUtils.showSnackbar(activity, view, anchor, message);
    }

    public static void hideKeyboard(Activity activity) {
        AppUtils.hideSoftKeyboard(activity);
    }

    /** Whether the default network is connected; networkType -1 takes any type, else it must match. */
    public static boolean isNetworkConnected(Context context, int networkType) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Example: with networkType ConnectivityManager.TYPE_WIFI, this is false while only mobile
        // data is connected. With -1 it is true.
        return info != null && info.isConnected() && (networkType == -1 || info.getType() == networkType);
    }

    /** The default network's info, or null when there is none. */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, so the manager is checked before it is used.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
