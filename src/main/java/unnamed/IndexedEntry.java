/*
 * Pairs an arbitrary value with an int index in two final fields.
 */
package unnamed;

public final class IndexedEntry {
    public final Object value;
    public final int index;

    public IndexedEntry(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
