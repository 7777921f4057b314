package unnamed;

import java.util.Iterator;

/**
 * Iterator over bytes that hands them out unboxed.
 */
public interface ValueSupplier extends Iterator<Byte> {
    /**
     * Yields the same sequence as next(), without boxing each byte.
     */
    byte nextByte();
}
