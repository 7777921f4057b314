/*
 * Holds one key-value pair for a MutableSortedMap. Entries sort by key alone, while equality and
 * hashing use both key and value under the Map.Entry rules, so an entry can equal any other
 * Map.Entry with the same contents. setValue asks the owning map to confirm the change before
 * writing.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public final MutableSortedMap owner;
    public Object value;

    public MapEntry(MutableSortedMap mutableSortedMap, Comparable comparable, Object obj) {
        this.owner = mutableSortedMap;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Casts the argument to MapEntry and compares keys only, so equal keys with different
        // values give 0. Any other argument type throws ClassCastException.
        return this.key.compareTo(((MapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean invokeToBoolean;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Comparable comparable = this.key;
        // A null key or value matches only null, so an entry built with nulls still compares
        // without throwing.
        if (comparable == null ? key == null : comparable.equals(key)) {
            Object obj2 = this.value;
            Object value = entry.getValue();
            invokeToBoolean = obj2 == null ? value == null : obj2.equals(value);
        } else {
            invokeToBoolean = false;
        }
        return invokeToBoolean;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int invokeToInt = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        // XOR of the key and value hashes, with null counting as 0. For example, key hash 6 and
        // value hash 3 give 5.
        return (obj != null ? obj.hashCode() : 0) ^ invokeToInt;
    }

    @Override
    public final Object setValue(Object obj) {
        int i = MutableSortedMap.modCount;
        // The owner's check runs before the old value is read or replaced.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
