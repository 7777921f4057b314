package unnamed;

/**
 * Told when the device goes on or off line.
 */
public interface StateListener {
    /**
     * isConnected is the state after the change.
     */
    void onConnectivityChanged(boolean isConnected);
}
