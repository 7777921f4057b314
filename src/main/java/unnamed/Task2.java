package unnamed;

/**
 * Marker of a task handed out by a TaskSupplier.
 */
public interface Task2 {
}
