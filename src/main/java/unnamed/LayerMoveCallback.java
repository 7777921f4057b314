/*
 * Drives ItemTouchHelper for the layer list: a long press starts a vertical drag, each step swaps
 * two rows in the adapter's extraData list, and dragListener then gets the from and to positions
 * so the editor can reorder its layers.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import java.util.List;

/** Lets the editor's layer list be reordered by dragging a row up or down. */
public final class LayerMoveCallback extends ItemTouchHelper.Callback {
    public final EditorState adapter;

    public LayerMoveCallback(EditorState adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getBindingAdapterPosition();
        int toPosition = to.getBindingAdapterPosition();
        List items = (List) adapter.extraData;
        // A position is -1 while a holder is being laid out or removed; rejecting it or an index
        // past the list avoids an IndexOutOfBoundsException in swap.
        if (items == null || fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()) {
            return false;
        }
        Collections.swap(items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        if (adapter.dragListener != null) {
            adapter.dragListener.onLayerMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
