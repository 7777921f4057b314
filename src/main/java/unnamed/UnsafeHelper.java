/*
 * Wraps sun.misc.Unsafe, found by reflection, and builds byte reads and writes on top of the
 * accessor's int access. Each byte is fetched or stored through the 4-byte word that contains it,
 * shifted by its place in that word. The Aligned pair numbers bytes big-endian and the Unaligned
 * pair little-endian; isAligned tells which one matches the platform. Every helper goes through
 * accessor, so callers check AVAILABLE first.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

/**
 * sun.misc.Unsafe access: the shared memory accessor, and single-byte reads and writes done
 * through the enclosing int in big-endian (isAligned) or little-endian order.
 */
public final class UnsafeHelper {
    public static final Unsafe UNSAFE = findUnsafe();
    public static final UnsafeAccess accessor = UNSAFE != null ? new UnsafeMemoryAccessor(UNSAFE, 0) : null;
    public static final boolean AVAILABLE = accessor != null;
    public static final boolean isAligned = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private UnsafeHelper() {
    }

    private static Unsafe findUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (Throwable e) {
            // Any failure, such as a missing field or a refused access, leaves UNSAFE null and
            // AVAILABLE false.
            return null;
        }
    }

    public static void putObject(Object target, long offset, Object value) {
        accessor.putObject(target, offset, value);
    }

    public static byte getAlignedByte(long offset, Object target) {
        // Offset 5 reads the word at 4 and shifts by ((~5) & 3) << 3 = 16, the second byte of a
        // big-endian word.
        return (byte) (accessor.getInt(offset & ~3, target) >>> (int) (((~offset) & 3) << 3));
    }

    public static byte getUnalignedByte(long offset, Object target) {
        return (byte) (accessor.getInt(offset & ~3, target) >>> (int) ((offset & 3) << 3));
    }

    public static void putAlignedByte(Object target, long offset, byte value) {
        int shift = ((~(int) offset) & 3) << 3;
        int word = accessor.getInt(offset & ~3, target);
        // The mask clears only this byte's eight bits, and value & 0xFF keeps a negative byte's
        // sign bits off the rest of the word.
        accessor.putInt(target, offset & ~3, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static void putUnalignedByte(Object target, long offset, byte value) {
        int shift = ((int) offset & 3) << 3;
        int word = accessor.getInt(offset & ~3, target);
        accessor.putInt(target, offset & ~3, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }
}
