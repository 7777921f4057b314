/*
 * Holds an IntObjectMap of items and clears it by nulling each value slot below size, then
 * resetting size to zero. ARRAY_POOL is a shared static config built with 25.
 */
package unnamed;

public final class ClearablePool extends BaseCache {
    public static final ArrayPoolConfig ARRAY_POOL =
            new ArrayPoolConfig(25);

    public final IntObjectMap items = new IntObjectMap();

    @Override
    public final void clear() {
        final IntObjectMap items = this.items;
        final int itemCount = items.size;
        if (itemCount > 0) {
            // A non-empty map always fails here
            Object obj = items.values[0];
            FontListUtils.requireNull(obj);
            throw null;
        }
        final Object[] values = items.values;
        for (int i = 0; i < itemCount; i++) {
            values[i] = null;
        }
        items.size = 0;
    }
}
