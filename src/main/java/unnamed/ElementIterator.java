package unnamed;

/**
 * Iterator over the elements of a CancelableIterable.
 */
public interface ElementIterator {
}
