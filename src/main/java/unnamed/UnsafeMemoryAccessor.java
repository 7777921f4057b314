/*
 * Reads and writes bytes, booleans, floats and doubles at an offset within an object. It picks
 * UnsafeHelper's aligned or unaligned byte accessors by the UnsafeHelper.isAligned flag, read on
 * each call. Floats and doubles are stored as their raw bit patterns through the inherited int and
 * long accessors. Every method switches on variant, but both cases run the same code, so the
 * result never depends on it. Operations on absolute addresses are rejected with
 * UnsupportedOperationException.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccess {
    public final int variant;

    /**
     * The Unsafe instance is handed to UnsafeAccess, and variant stays fixed for the object's
     * life.
     */
    public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
        super(unsafe);
        this.variant = variant;
    }

    @Override
    public final byte getByte(long position, Object object) {
        switch (this.variant) {
            case 0:
                if (UnsafeHelper.isAligned) {
                    return UnsafeHelper.getAlignedByte(position, object);
                } else {
                    return UnsafeHelper.getUnalignedByte(position, object);
                }
            default:
                if (UnsafeHelper.isAligned) {
                    return UnsafeHelper.getAlignedByte(position, object);
                } else {
                    return UnsafeHelper.getUnalignedByte(position, object);
                }
        }
    }

    @Override
    public final void putByte(Object object, long position, byte value) {
        switch (variant) {
            case 0:
                if (UnsafeHelper.isAligned) {
                    UnsafeHelper.putAlignedByte(object, position, value);
                } else {
                    UnsafeHelper.putUnalignedByte(object, position, value);
                }
                break;
            default:
                if (UnsafeHelper.isAligned) {
                    UnsafeHelper.putAlignedByte(object, position, value);
                } else {
                    UnsafeHelper.putUnalignedByte(object, position, value);
                }
                break;
        }
    }

    @Override
    public final boolean getBoolean(long position, Object object) {
        switch (this.variant) {
            case 0:
                if (UnsafeHelper.isAligned) {
                    return UnsafeHelper.getAlignedByte(position, object) != 0;
                } else {
                    return UnsafeHelper.getUnalignedByte(position, object) != 0;
                }
            default:
                if (UnsafeHelper.isAligned) {
                    return UnsafeHelper.getAlignedByte(position, object) != 0;
                } else {
                    return UnsafeHelper.getUnalignedByte(position, object) != 0;
                }
        }
    }

    @Override
    public final void putBoolean(Object object, long position, boolean value) {
        switch (this.variant) {
            case 0:
                byte b = (byte) (value ? 1 : 0);
                if (UnsafeHelper.isAligned) {
                    UnsafeHelper.putAlignedByte(object, position, b);
                } else {
                    UnsafeHelper.putUnalignedByte(object, position, b);
                }
                break;
            default:
                byte b2 = (byte) (value ? 1 : 0);
                if (UnsafeHelper.isAligned) {
                    UnsafeHelper.putAlignedByte(object, position, b2);
                } else {
                    UnsafeHelper.putUnalignedByte(object, position, b2);
                }
                break;
        }
    }

    @Override
    public final double getDouble(long position, Object object) {
        switch (this.variant) {
            case 0:
                return Double.longBitsToDouble(getLong(position, object));
            default:
                return Double.longBitsToDouble(getLong(position, object));
        }
    }

    @Override
    public final void putDouble(Object object, long position, double value) {
        switch (this.variant) {
            case 0:
                putLong(object, position, Double.doubleToLongBits(value));
                break;
            default:
                putLong(object, position, Double.doubleToLongBits(value));
                break;
        }
    }

    @Override
    public final float getFloat(long position, Object object) {
        switch (variant) {
            case 0:
                return Float.intBitsToFloat(getInt(position, object));
            default:
                return Float.intBitsToFloat(getInt(position, object));
        }
    }

    @Override
    public final void putFloat(Object object, long position, float value) {
        switch (this.variant) {
            case 0:
                putInt(object, position, Float.floatToIntBits(value));
                break;
            default:
                putInt(object, position, Float.floatToIntBits(value));
                break;
        }
    }

    @Override
    public final void copyMemory(long address, byte[] target, long count) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final byte getByteAt(long address) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final long getLongAt(long address) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
