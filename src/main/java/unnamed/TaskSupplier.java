/*
 * Supplies a Task2 through a single getter.
 */
package unnamed;

public interface TaskSupplier {
    Task2 getTask();
}
