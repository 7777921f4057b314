/*
 * Single-method callback taking an int and an Object when an item is clicked.
 */
package unnamed;

public interface OnItemClickListener {
    void onItemClick(int i, Object obj);
}
