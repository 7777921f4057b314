/*
 * Wraps a sun.misc.Unsafe instance for raw field, array and memory access. Final methods pass
 * straight to Unsafe. Subclasses implement the abstract ones, including the raw-address reads and
 * copyMemory. Offsets come from objectFieldOffset for fields. For arrays, element i sits at
 * arrayBaseOffset plus i times arrayIndexScale; for example, with base 16 and scale 4, element 3
 * is at 28.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccess {
    public final Unsafe unsafe;

    public UnsafeAccess(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int arrayBaseOffset(Class<?> cls) {
        return this.unsafe.arrayBaseOffset(cls);
    }

    public final int arrayIndexScale(Class<?> cls) {
        return this.unsafe.arrayIndexScale(cls);
    }

    public final long objectFieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }

    /**
     * Copies length bytes starting at a raw native address into target.
     */
    public abstract void copyMemory(long address, byte[] target, long length);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract byte getByte(long offset, Object target);

    public abstract byte getByteAt(long address);

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    /**
     * The getters here take offset first and target second, but Unsafe wants target first, so each
     * one swaps the order.
     */
    public final int getInt(long offset, Object target) {
        return this.unsafe.getInt(target, offset);
    }

    public final long getLong(long offset, Object target) {
        return this.unsafe.getLong(target, offset);
    }

    public abstract long getLongAt(long address);

    public final Object getObject(long offset, Object target) {
        return this.unsafe.getObject(target, offset);
    }

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    /**
     * Unlike the getters, the putters take target first, which matches Unsafe's own order.
     */
    public final void putInt(Object target, long offset, int value) {
        this.unsafe.putInt(target, offset, value);
    }

    public final void putLong(Object target, long offset, long value) {
        this.unsafe.putLong(target, offset, value);
    }

    public final void putObject(Object target, long offset, Object value) {
        this.unsafe.putObject(target, offset, value);
    }
}
