/*
 * Read-only ListIterator over a StringList's backing list, starting at the given index. Navigation
 * calls go to the delegate and cast elements to String, while add, set and remove throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    public final ListIterator delegate;

    public StringListIterator(StringList stringList, int i) {
        // The start index must be between 0 and the list size, or listIterator throws
        // IndexOutOfBoundsException.
        this.delegate = stringList.list.listIterator(i);
    }

    public final void add(Object str) {
        String str2 = (String) str;
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    public final Object next() {
        return (String) this.delegate.next();
    }

    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    public final Object previous() {
        return (String) this.delegate.previous();
    }

    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object str) {
        String str2 = (String) str;
        throw new UnsupportedOperationException();
    }
}
