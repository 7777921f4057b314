package unnamed;

/**
 * Failure reported by a download: from a missing network connection, or from the server.
 */
public class AdapterEvent {
    /**
     * Both start false; the reporter sets the one that applies.
     */
    public boolean noConnection;
    public boolean serverError;
}
