/*
 * Turns ItemTouchHelper.Callback into five simpler hooks. getMovementFlags returns the subclass's
 * flags for every row. A drag is forwarded to onMove(holder, target) but reported as not done, a
 * swipe goes to onSwipeDelete, and a selection change goes to onItemSelected or onItemDeselected
 * depending on whether the touch has gone idle.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback of the audio picker's swipe-to-delete lists, in simpler hooks: the
 * movement flags, a row swiped away, a row picked up or let go.
 */
public abstract class SwipeTouchCallback extends ItemTouchHelper.Callback {

    public abstract int getDefaultMovementFlags();

    public abstract void onSwipeDelete(RecyclerView.ViewHolder viewHolder);

    public abstract void onMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    public abstract void onItemSelected(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemDeselected(RecyclerView.ViewHolder viewHolder);

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return getDefaultMovementFlags();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        onMove(viewHolder, target);
        // Returning false tells ItemTouchHelper that the move did not happen, so it does not call
        // onMoved; any data change is up to the subclass's hook.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        onSwipeDelete(viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On release ItemTouchHelper may pass a null holder, so onItemDeselected must accept null.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            onItemDeselected(viewHolder);
        } else {
            onItemSelected(viewHolder);
        }
    }
}
