/*
 * Robolectric test of NotificationReceiver's dismiss broadcast. It posts two notifications with
 * ids 7 and 8, sends the receiver an intent naming 7, and runs the main looper so the broadcast is
 * delivered. Then it checks that only notification 8 is left.
 */
package com.core.reminder.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J26: the DISMISS action of the "video is ready" notification removes that notification only. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    @Test
    public void dismissCancelsTheNotificationNamedInTheIntent() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications built with a channel id need that channel to exist on API 26 and up.
        manager.createNotificationChannel(new NotificationChannel("CHANNEL_1", "Export", NotificationManager.IMPORTANCE_LOW));
        Notification ready = new Notification.Builder(app, "CHANNEL_1").setSmallIcon(android.R.drawable.stat_sys_download_done).build();
        manager.notify(7, ready);
        // A second notification shows that the receiver cancels only the id it is given, not every
        // notification.
        manager.notify(8, ready);

        app.sendBroadcast(new Intent(app, NotificationReceiver.class).putExtra("notificationId", 7));
        // Broadcasts are delivered on the main looper, so onReceive runs only once it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // Only id 8 is left, and it is still the same notification.
        assertEquals(1, shadowOf(manager).size());
        assertEquals(ready, shadowOf(manager).getNotification(8));
    }
}
