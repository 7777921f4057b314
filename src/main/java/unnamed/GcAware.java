package unnamed;

/**
 * Marker of an object that takes part in garbage-collection bookkeeping.
 */
public interface GcAware {
}
