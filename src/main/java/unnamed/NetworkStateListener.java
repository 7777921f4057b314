package unnamed;

/**
 * Listener that a NetworkStateReceiver reports connectivity changes to.
 */
public interface NetworkStateListener extends StateListener {
}
