/*
 * A single callback with no arguments and no return value.
 */
package unnamed;

public interface Action {
    void run();
}
