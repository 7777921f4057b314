package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used cache bounded by the total size of its entries; evicted entries go to
 * onEntryEvicted.
 */
public class SizedCache {
    /**
     * Access order: get moves an entry to the end, so iteration starts at the least recently used.
     */
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(100, 0.75f, true);
    protected long maxSize;
    private long currentSize;

    public SizedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * By default each entry counts 1, so maxSize is an entry count. An override must give the same
     * size for a value each time, or currentSize drifts.
     */
    public int sizeOf(Object value) {
        return 1;
    }

    public void onEntryEvicted(Object key, Object value) {
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    /**
     * An entry as large as the whole cache is not kept: it is evicted at once.
     */
    public synchronized Object put(Object key, Object value) {
        int size = sizeOf(value);
        // Equal size is rejected too: with maxSize 10, a value of size 10 is evicted at once.
        if (size >= maxSize) {
            onEntryEvicted(key, value);
            return null;
        }
        // A null value adds no size.
        if (value != null) {
            currentSize += size;
        }
        Object old = entries.put(key, value);
        if (old != null) {
            currentSize -= sizeOf(old);
            // Putting an equal value again replaces the entry without an eviction callback.
            if (!old.equals(value)) {
                onEntryEvicted(key, old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    /**
     * Evicts least recently used entries until the total size is at most size.
     */
    public synchronized void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> it = entries.entrySet().iterator();
        while (currentSize > size && it.hasNext()) {
            Map.Entry<Object, Object> last = it.next();
            it.remove();
            // Subtracts the size the value has now, which is why sizeOf must be stable.
            currentSize -= sizeOf(last.getValue());
            onEntryEvicted(last.getKey(), last.getValue());
        }
    }
}
