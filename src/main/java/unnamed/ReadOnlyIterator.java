/*
 * Boxes nextByte into next(), and remove always throws UnsupportedOperationException.
 */
package unnamed;

/**
 * Byte iterator that cannot remove.
 */
public abstract class ReadOnlyIterator implements ValueSupplier {
    @Override
    public final Byte next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
