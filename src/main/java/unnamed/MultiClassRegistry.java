package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Registry of entries keyed by three classes.
 * Also holds default entry {@link #DEFAULT_ENTRY}.
 */
public final class MultiClassRegistry {


    /**
     * Entry stored when no entry is given
     */
    public static final Entry DEFAULT_ENTRY = new Entry(Object.class, Object.class, Object.class,
            Collections.singletonList(new ContinuationWrapper(Object.class, Object.class, Object.class, Collections.emptyList(), new IndexedTranscoder(23), null)), null);

    /**
     * register() guards every write with this object's monitor.
     */
    public final RegistryMap cache = new RegistryMap();

    public final AtomicReference ref = new AtomicReference<>();

    /**
     * Places entry to registry instance
     *
     * @param firstClass  first key class
     * @param secondClass second key class
     * @param dataClass   third key class
     * @param entry       entry to store, or null to store {@link #DEFAULT_ENTRY}
     */
    public final void register(Class firstClass, Class secondClass, Class dataClass, Entry entry) {
        // Locking on cache keeps concurrent registrations from interleaving. A null entry is
        // stored as DEFAULT_ENTRY, so a key registered without an entry still differs from an
        // absent key.
        synchronized (cache) {
            cache.put(new MultiClassKey(firstClass, secondClass, dataClass),
                    entry == null ? DEFAULT_ENTRY : entry);

        }
    }
}
