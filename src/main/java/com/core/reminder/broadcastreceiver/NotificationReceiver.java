package com.core.reminder.broadcastreceiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles the DISMISS action of the "video is ready" notification: cancels the notification whose
 * id comes in the extra "notificationId".
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 means the extra is absent, and then nothing is cancelled. A notification posted with
        // id -1 could therefore never be cancelled here.
        int notificationId = intent.getIntExtra("notificationId", -1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && notificationId != -1) {
            manager.cancel(notificationId);
        }
    }
}
