/*
 * Makes next() return nextElement() and rejects remove() with UnsupportedOperationException.
 */
package unnamed;

public abstract class ByteIteratorBase implements ByteCursor {
    @Override
    public final Object next() {
        return nextElement();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
