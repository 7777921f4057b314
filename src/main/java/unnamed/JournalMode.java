/*
 * Picks a database journal mode and turns AUTOMATIC into a concrete one based on device memory.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

public enum JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;

    @SuppressLint ("NewApi")
    public JournalMode resolve(Context context) {
        // An explicit mode is returned unchanged, so only AUTOMATIC queries the system.
        if (this != AUTOMATIC) {
            return this;
        }

        // WAL is used unless the device reports low RAM.
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager also gives TRUNCATE. WAL is chosen only when the service
        // exists and reports that the device is not low on RAM.
        return (manager != null && !manager.isLowRamDevice())
                ? WRITE_AHEAD_LOGGING
                : TRUNCATE;
    }
}
