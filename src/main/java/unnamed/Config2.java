package unnamed;

/**
 * Supplies the ConnectivityManager that a NetworkStateReceiver queries.
 */
public interface Config2 extends ValueProvider {
}
