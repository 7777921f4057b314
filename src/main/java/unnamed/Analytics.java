package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the app's analytics events to Firebase Analytics when a FirebaseApp is set up (always to
 * android.util.Log as well).
 */
public class Analytics {
    static final String TAG = "Analytics";
    /** Value of a numeric event parameter that was not given. */
    public static final int DEFAULT_VALUE = 0;

    protected Analytics() {
    }

    /** Firebase Analytics of the running app, or null when Firebase is not initialised. */
    static FirebaseAnalytics firebase(Context context) {
        // This check lets the app run without Firebase set up; events then go only to the log.
        if (context == null || FirebaseApp.getApps(context).isEmpty()) {
            return null;
        }
        return FirebaseAnalytics.getInstance(context);
    }

    /** Prepares analytics for the screen's activity. */
    public static void init(Activity activity) {
        // The result is discarded. The call only obtains the instance early, and only when
        // Firebase is set up.
        firebase(activity);
    }

    public static void logEvent(String name, Bundle params) {
        // Logged even without Firebase; the Bundle prints its parameters.
        Log.d(TAG, name + " " + params);
        // Uses the application context, so no activity is needed.
        FirebaseAnalytics analytics = firebase(AppUtils.appContext());
        if (analytics != null) {
            analytics.logEvent(name, params);
        }
    }

    public static void logEvent(String name) {
        logEvent(name, new Bundle());
    }

    public static void track(String name) {
        // Null or empty names are dropped here; logEvent itself does not check.
        if (name != null && !name.isEmpty()) {
            logEvent(name);
        }
    }

    public static void logScreen(String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /** A picked item: its id, file name, pro flag (isFree 1 is free) and where it was picked. */
    static Bundle item(String id, String name, int isFree, String clickFrom) {
        Bundle params = new Bundle();
        params.putString("id", id);
        params.putString("name", name);
        // Inverted flag: isFree 1 gives is_pro "0", and any other value, 0 included, gives "1".
        params.putString("is_pro", isFree == 1 ? "0" : "1");
        params.putString("click_from", clickFrom);
        return params;
    }

    public static void logShapeSelected(String id, String name, int isFree, String source) {
        logEvent("cropshape_shape_select", item(id, name, isFree, source));
    }

    /** A shape tapped in the shape list of the user (userId). */
    public static void logEvent(String id, String name, int isFree, String userId) {
        // click_from is always the shape list here, and the user id is added.
        Bundle params = item(id, name, isFree, "cropshape_shape_list");
        params.putString("user_id", userId);
        logEvent("cropshape_shape_click", params);
    }

    public static int getScreenWidth(Activity activity) {
        return DebugLog.getScreenWidth(activity);
    }
}
