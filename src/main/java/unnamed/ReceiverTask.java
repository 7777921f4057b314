package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Connectivity broadcast receiver of a NetworkStateReceiver: on each broadcast it re-reads the
 * state on the serial executor and, when it changed, tells the listener on the main thread.
 */
public final class ReceiverTask extends BroadcastReceiver {
    public final NetworkStateReceiver owner;
    public final int kind;

    public ReceiverTask(NetworkStateReceiver owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs off the main thread, so the connectivity check does not block the broadcast.
        NetworkStateReceiver.serialExecutor.execute(() -> {
            boolean was = owner.connected;
            boolean now = owner.isNetworkConnected();
            owner.connected = now;
            // Only a change is reported; broadcasts that leave the state as it was are dropped.
            if (was != now) {
                // The listener is always called on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> owner.listener.onConnectivityChanged(now));
            }
        });
    }
}
