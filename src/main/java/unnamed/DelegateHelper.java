/*
 * Static wrappers over Paint and NotificationManager setters: one clears a paint's blend mode with
 * null, one clears the notification delegate, and one sets the delegate to a fixed package name.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.Paint;

public abstract class DelegateHelper {
    public static void clearBlendMode(Paint paint) {
        paint.setBlendMode(null);
    }

    public static void clearDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void setDelegateToGms(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
