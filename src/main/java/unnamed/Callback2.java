package unnamed;

/**
 * Marker of a job that owns child handles and failure policies.
 */
public interface Callback2 {
}
