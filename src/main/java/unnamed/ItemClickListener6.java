/*
 * Callback for a tapped grid cell, giving its position, category id and name.
 */
package unnamed;

public interface ItemClickListener6 {
	void onItemClick(int position, int categoryId, String categoryName);
}
