package unnamed;

/**
 * Object shared process-wide through SharedInstances.
 */
public final class SharedObject {
}
