/*
 * Declares a callback with a single execute method that takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback {
    void execute();
}
