package unnamed;

/**
 * Sorted map of MapEntry items that can be made immutable; modCount counts structural changes.
 */
public class MutableSortedMap {
    /**
     * The count is static, so one counter is shared by all maps.
     */
    public static int modCount;
    public boolean immutable;

    public void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }
}
