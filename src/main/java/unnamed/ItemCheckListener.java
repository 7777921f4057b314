package unnamed;

import android.view.View;

/**
 * Listener of a list adapter: taps on a cell (by view, by item or by text) and checked changes.
 */
public interface ItemCheckListener {
    void onItemChecked(int position, Boolean checked);

    void onItemClick(int position, String text);

    void onItemClick(View view, int position);

    /**
     * A String argument picks the text overload above, not this one.
     */
    void onItemClick(int position, Object item);
}
