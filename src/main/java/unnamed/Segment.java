package unnamed;

/**
 * A piece of a Buffer2: bytes data[pos..limit) are readable, limit..data.length writable.
 */
public final class Segment {
    /**
     * Invariant: 0 <= pos <= limit <= SIZE. When pos equals limit, nothing is left to read.
     */
    public static final int SIZE = 8192;
    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public Segment next;
}
