/*
 * Static pass-throughs to NotificationManager for whether the app's notifications are enabled and
 * what importance the user set; both need API 24 or later.
 */
package unnamed;

import android.app.NotificationManager;

public abstract class NotificationManagerHelper {

    public static boolean isNotificationEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static int getNotificationImportance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }

}
