/*
 * Turns connectivity callbacks into app actions, chosen by mode. In mode 0 the owner is a
 * ConnectivityRefresher, and capability changes or a lost network make it refresh with its own
 * current status. In mode 1 a network becoming available posts PostTask(1, this, true) to
 * DrawUtils' handler. In every mode other than 0, a lost network posts the same task with false.
 * Posting moves the work onto the handler's thread instead of running it inside the callback. Any
 * other mode-and-callback pairing falls through to the base class.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.Objects;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int mode;
    public final Object owner;

    public NetworkStateCallback(Object owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.mode) {
            case 1:
                // Only mode 1 reacts to availability; mode 0 and any other mode defer to the base
                // callback.
                DrawUtils.getHandler().post(new PostTask(1, this, true));
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.mode) {
            case 0:
                Logger2 logger2 = Logger2.getInstance();
                int i = ConnectivityRefresher.delay;
                Objects.toString(networkCapabilities);
                logger2.logDebug();
                ConnectivityRefresher connectivityRefresher = (ConnectivityRefresher) this.owner;
                // The refresher is asked for its own status rather than reading
                // networkCapabilities, so the passed capabilities are only turned into a string.
                connectivityRefresher.refresh(connectivityRefresher.getStatus());
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.mode) {
            case 0:
                Logger2 logger2 = Logger2.getInstance();
                int i = ConnectivityRefresher.delay;
                logger2.logDebug();
                ConnectivityRefresher connectivityRefresher = (ConnectivityRefresher) this.owner;
                connectivityRefresher.refresh(connectivityRefresher.getStatus());
                return;
            default:
                // Reached for every mode except 0, so a mode other than 0 or 1 posts the
                // lost-network task but never the available one.
                DrawUtils.getHandler().post(new PostTask(1, this, false));
                return;
        }
    }
}
