/*
 * Callback for network changes, passing the network type and two connection-change flags.
 */
package unnamed;

public interface ConnectivityListener {
    void onConnectivityChanged(int networkType, boolean wasDisconnected, boolean isConnectedChanged);
}
