package unnamed;

/**
 * Notified once syncing reports ready.
 */
public interface SyncTarget {
    /**
     * No argument: being called is the whole message.
     */
    void notifyReady();
}
