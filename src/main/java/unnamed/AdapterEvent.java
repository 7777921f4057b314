package unnamed;

/**
 * Failure reported by a download: noConnection says it came from a missing network connection.
 */
public class AdapterEvent {
    public boolean noConnection;
}
