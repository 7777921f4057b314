/*
 * Read-only iterator over an arithmetic progression of ints from first to last inclusive, boxing
 * each value in next(). The constructor decides from the sign of step whether the range is empty.
 * nextValue stops only when it reaches end exactly, and then clears hasRemaining.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator {
    public final int end;
    public boolean hasRemaining;
    public int next;
    public final int step;

    /**
     * For example, first 1, last 7, step 3 yields 1, 4, 7. First 5, last 2, step 1 is empty and
     * starts with next set to last.
     */
    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = true;
        if (step > 0) {
            if (first > last) {
                hasElements = false;
            }
        } else if (first < last) {
            hasElements = false;
        }
        this.hasRemaining = hasElements;
        this.next = !hasElements ? last : first;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    public final int nextValue() {
        int value = this.next;
        if (value != this.end) {
            this.next = this.step + value;
            return value;
        }
        // the last element is returned once, then the iterator is exhausted
        if (!this.hasRemaining) {
            // Reached when end has already been returned, or when the range was empty from the
            // start.
            throw new NoSuchElementException();
        }
        this.hasRemaining = false;
        return value;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return Integer.valueOf(nextValue());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
