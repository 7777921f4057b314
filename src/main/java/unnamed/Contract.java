package unnamed;

/**
 * Marker of a contract.
 */
public interface Contract {
}
