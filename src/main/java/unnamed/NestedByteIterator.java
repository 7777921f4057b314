/*
 * Flattens a sequence of pieces into one byte stream. A TreeIterator over the input yields pieces,
 * and each piece gives its own byte iterator. nextByte drains the current one and moves to the
 * next piece as soon as it empties. A null current means every piece is used up.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class NestedByteIterator extends ReadOnlyIterator {

    public final TreeIterator source;
    public ValueSupplier current;

    public NestedByteIterator(ByteSourceInput iterator) {
        source = new TreeIterator(iterator);
        current = source.hasNext() ? source.advance().iterator() : null;
    }

    @Override
    public final byte nextByte() {
        if (current == null) {
            throw new NoSuchElementException();
        }
        byte result = current.nextByte();
        // Move on to the next piece once the current one is used up
        if (!current.hasNext()) {
            current = source.hasNext() ? source.advance().iterator() : null;
        }
        return result;
    }

    @Override
    public final boolean hasNext() {
        return current != null;
    }

}
