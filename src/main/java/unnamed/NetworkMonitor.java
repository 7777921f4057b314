package unnamed;

/**
 * Watches connectivity between register and unregister.
 */
public interface NetworkMonitor {
    boolean register();

    void unregister();
}
