package unnamed;

/**
 * Instances taken with acquire are meant to come back through release.
 */
public interface Pool {

    /** Obtains an instance from the pool. */
    Object acquire();

    /** Hands the given instance back to the pool. */
    boolean release(Object instance);
}
