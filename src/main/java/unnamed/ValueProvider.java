/*
 * Supplies one value on demand through get, with no arguments.
 */
package unnamed;

public interface ValueProvider {

    public Object get();
}
