package unnamed;

/** Makes the objects a pool hands out when it has none to reuse. */
public interface SizedSource {
    /**
     * Called when the pool has nothing to reuse; each call yields one new object.
     */
    Object create();
}
