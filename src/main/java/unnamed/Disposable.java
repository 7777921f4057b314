/*
 * Single-method contract for objects whose resources are released by calling dispose.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
