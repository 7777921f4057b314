// Stand-in for Firebase Crashlytics' entry point com.google.firebase.crashlytics.FirebaseCrashlytics
// (this copy comes before the served jar's class): the crash-report service is Google's server,
// so each report the app records goes to the device log instead.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Records the app's non-fatal reports in the log under the tag "FirebaseCrashlytics". */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable th) {
        if (th != null) {
            Log.w("FirebaseCrashlytics", "non-fatal: " + th.getMessage(), th);
        }
    }
}
