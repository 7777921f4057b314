package unnamed;

/** An entry of a list kept sorted by its key's value (key.value); printed one per line. */
public final class SortedListEntry {
    /** The sort key of an entry. */
    public static final class Key {
        public final long value;

        public Key(long value) {
            this.value = value;
        }
    }

    public final Key key;
    public final Object value;

    public SortedListEntry(Key key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        // Prints as "7: text" for key 7. String concatenation prints a null value as "null".
        return key.value + ": " + value;
    }
}
