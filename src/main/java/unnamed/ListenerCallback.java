package unnamed;

/**
 * A listener registered in AdLoader2's listener set (removed with removeListener).
 */
public interface ListenerCallback {
}
