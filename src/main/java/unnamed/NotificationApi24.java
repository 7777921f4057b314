/*
 * Static pass-throughs to Notification and NotificationManager methods that exist only from API
 * level 24. Callers must check the SDK level first, because on older devices the missing method
 * fails at call time.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

/** Notification calls that exist from API 24 on. */
public final class NotificationApi24 {
    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allowGeneratedReplies) {
        builder.setAllowGeneratedReplies(allowGeneratedReplies);
    }

    public static void setRemoteInputHistory(Notification.Builder builder, CharSequence[] history) {
        builder.setRemoteInputHistory(history);
    }
}
