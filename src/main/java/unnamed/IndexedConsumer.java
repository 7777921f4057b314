/*
 * Callback that receives an untyped value together with its integer position.
 */
package unnamed;

public interface IndexedConsumer {
    void onIndexedValue(int index, Object value);
}
