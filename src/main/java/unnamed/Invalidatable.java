/*
 * Declares one callback, invalidate, with no arguments or result.
 */
package unnamed;

public interface Invalidatable {
    void invalidate();
}
