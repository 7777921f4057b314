/*
 * Static hooks for player notification start and stop events. Both bodies are empty, so calling
 * them has no effect on the listener.
 */
package unnamed;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public abstract class NotificationDispatcher {
    public static void dispatchNotificationStart(PlayerNotificationManager.NotificationListener notificationListener, final int notificationId, final Notification notification, final boolean ongoing) {
    }

    public static void dispatchNotificationStop(PlayerNotificationManager.NotificationListener notificationListener, final int notificationId, final boolean dismissedByUser) {
    }
}
