/*
 * Listener for a stock item choice: onSelected gets a flag and the item, onCancel a cancelled
 * choice.
 */
package unnamed;

public interface SelectionCallback {
    void onCancel();

    void onSelected(boolean selected, StockItem stockItem);
}
