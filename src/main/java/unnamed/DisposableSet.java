package unnamed;

import java.util.HashSet;

/**
 * The Disposables that a DisposableHolder holds.
 */
public final class DisposableSet extends HashSet<Disposable> {
    public DisposableSet(int capacity) {
        // capacity only sizes the initial HashSet; the set grows past it.
        super(capacity);
    }
}
