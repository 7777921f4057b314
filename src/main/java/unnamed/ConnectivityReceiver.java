/*
 * Keeps the monitor's connected flag in step with the network. Each broadcast overwrites it with a
 * fresh check of the monitor's network type.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Re-checks the network on every connectivity broadcast and tells the monitor's listener about a change. */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final ConnectivityMonitor monitor;
    public final int mode;

    public ConnectivityReceiver(ConnectivityMonitor monitor, int mode) {
        this.monitor = monitor;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The old value is saved before the overwrite so a flip can be seen: false then true
        // reports (type, true, true), while true then true reports nothing.
        boolean wasConnected = monitor.connected;
        monitor.connected = ContextUtils.isNetworkConnected(context, monitor.networkType);
        if (wasConnected != monitor.connected) {
            monitor.listener.onConnectivityChanged(monitor.networkType, monitor.connected, true);
        }
    }
}
