/*
 * Registers or unregisters the owner's connectivity receiver depending on mode, and keeps the
 * owner's registered flag in step with it, so unregistering happens only after a successful
 * registration.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

/**
 * Runs on the receiver's serial executor: mode 0 registers the connectivity broadcast receiver
 * (and reads the current state), mode 1 unregisters it.
 */
public final class RegistrationTask implements Runnable {
    public final NetworkStateReceiver owner;
    public final int mode;

    public RegistrationTask(NetworkStateReceiver owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        NetworkStateReceiver receiver = owner;
        if (mode == 0) {
            // Reads the current state before registering, so connected holds a value before any
            // broadcast arrives.
            receiver.connected = receiver.isNetworkConnected();
            try {
                receiver.appContext.registerReceiver(receiver.updateRunnable,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                receiver.registered = true;
            } catch (SecurityException e) {
                Log.w("ConnectivityMonitor", "Failed to register", e);
                receiver.registered = false;
            }
        } else if (receiver.registered) {
            receiver.registered = false;
            receiver.appContext.unregisterReceiver(receiver.updateRunnable);
        }
    }
}
