/*
 * Callback with one method that receives an AppUtils instance.
 */
package unnamed;

public interface Listener2 {
    void consume(AppUtils utils);
}
