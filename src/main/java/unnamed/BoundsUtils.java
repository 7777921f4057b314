package unnamed;

/**
 * Range checks on arrays.
 */
public final class BoundsUtils {
    private BoundsUtils() {
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless offset and count lie within size.
     */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        // (offset | count) is negative when either one is. size - offset < count cannot overflow
        // the way offset + count could. For example, size 10, offset 8, count 3 throws.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, count));
        }
    }
}
