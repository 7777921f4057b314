/*
 * Wraps an already encoded byte array as an image resource whose class is byte[] and whose size is
 * the array's length.
 */
package unnamed;

/** A resource holding encoded image bytes. */
public final class ByteImageBuffer implements ImageBuffer {
    public final byte[] bytes;

    public ByteImageBuffer(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Bytes must not be null");
        }
        this.bytes = bytes;
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    /**
     * Nothing is released; the array stays reachable through bytes and get.
     */
    @Override
    public void recycle() {
    }
}
