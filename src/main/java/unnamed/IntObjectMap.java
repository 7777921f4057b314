/*
 * Maps int keys to objects using two parallel arrays kept sorted by key, so lookups binary-search
 * the keys and put shifts later entries right to open a slot. A slot whose value is the DELETED
 * marker counts as absent in get and can be refilled by put without shifting. Capacity grows to
 * the next byte size of the form 2^n − 12 divided by 4, starting at 13 slots, and append is a fast
 * path for keys above the current largest.
 */
package unnamed;

/**
 * Map with key of Int, value of Object
 * */
public final class IntObjectMap implements Cloneable {
    /**
     * Sentinel compared by identity, so no stored value can be mistaken for it.
     */
    public static final Object DELETED = new Object();
    public int size;
    public int[] keys;
    public Object[] values;

    public IntObjectMap() {
        // Rounds the byte size up to the next (2^n - 12) allocation size
        int ceilingBytes = 40;
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (40 <= candidate) {
                ceilingBytes = candidate;
                break;
            }
        }

        // 40 bytes round up to 52 (2^6 − 12), giving 13 slots.
        int ceiling = ceilingBytes / 4;

        keys = new int[ceiling];
        values = new Object[ceiling];
    }

    @Override
    public final IntObjectMap clone() {
        IntObjectMap clone = null;
        try {
            // super.clone copies fields shallowly, so both arrays are copied here to stop the
            // clone sharing them; the stored values themselves are still shared.
            clone = (IntObjectMap) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Returns valueIfKeyNotFound both when the key is missing and when its slot holds DELETED.
     */
    public final Object get(int key, Integer valueIfKeyNotFound) {
        int i = AppUtils2.binarySearchInt( size, key, keys );

        if (i >= 0) {
            if ( values[i] != DELETED) {
                return values[i];
            }
        }
        return valueIfKeyNotFound;
    }

    public final void put(int key, Object value) {
        int i = AppUtils2.binarySearchInt( size, key, keys );

        if (i >= 0) {
            values[i] = value;
        } else {
            // The search returned the bitwise complement of the insertion point; e.g. −3 becomes
            // 2.
            i = ~i;

            // A DELETED slot exactly at the insertion point can take the key without moving
            // anything, since the order stays sorted.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (size >= keys.length) {
                // Grows to hold one more entry: at size 13, 56 bytes round up to 116 (2^7 − 12),
                // giving 29 slots.
                int ceilingBytes = (size + 1) * 4;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (ceilingBytes <= candidate) {
                        ceilingBytes = candidate;
                        break;
                    }
                }

                int ceiling = ceilingBytes / 4;

                int[] nkeys = new int[ceiling];
                Object[] nvalues = new Object[ceiling];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts entries from i upward by one so the new key lands in its sorted position.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }
    @Override
    public final String toString() {
        if (size<=0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(28 * size);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keys[i];
            buffer.append(key);
            buffer.append('=');
            Object value = values[i];
            // A map stored inside itself prints as "(this Map)" so toString does not recurse.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public final void append(int key, Object value) {
        // Only a key larger than the current last key can be written at the end; any other key
        // goes through put, which keeps the order and replaces duplicates.
        if ( size != 0 && key <= keys[size - 1] ) {
            put(key, value);
        } else {
            if (size >= keys.length) {
                int ceilingBytes = (size + 1) * 4;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (ceilingBytes <= candidate) {
                        ceilingBytes = candidate;
                        break;
                    }
                }

                int ceiling = ceilingBytes / 4;

                int[] nkeys = new int[ceiling];
                Object[] nvalues = new Object[ceiling];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }

            keys[size] = key;
            values[size] = value;
            size++;
        }
    }
}
