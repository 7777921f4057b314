package unnamed;

/** An entry of a list kept sorted by its key's value (a.b); printed one per line. */
public final class t9 {
    /** The sort key of an entry. */
    public static final class Key {
        public final long b;

        public Key(long b) {
            this.b = b;
        }
    }

    public final Key a;
    public final Object value;

    public t9(Key a, Object value) {
        this.a = a;
        this.value = value;
    }

    @Override
    public String toString() {
        return a.b + ": " + value;
    }
}
