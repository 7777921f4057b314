/*
 * Holds ClassRegistryEntry records and returns the handler of the first entry whose type is the
 * given class or one of its supertypes, or null when none fits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class ClassRegistry {
    public final ArrayList entries;

    public ClassRegistry(HashSet hashSet) {
        // Entry order comes from the HashSet's unspecified iteration order.
        this.entries = new ArrayList(Collections.unmodifiableList(new ArrayList(hashSet)));
    }

    public synchronized ClassHandler findByClass(Class cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            ClassRegistryEntry entry = (ClassRegistryEntry) this.entries.get(i);
            if (entry.type.isAssignableFrom(cls)) {
                return entry.handler;
            }
        }
        return null;
    }

    public ClassRegistry() {
        this.entries = new ArrayList();
    }
}
