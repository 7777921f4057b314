/*
 * Lets the user reorder a font list by dragging rows up or down. onMove shifts the adapter's fonts
 * list one slot at a time and tells the adapter about the move. clearView runs when the gesture
 * ends; it writes the fragment's fontList into its cache and stores that as JSON when it differs
 * from pendingList. The fragment is reached through the adapter's actionRouter, so nothing is
 * logged or saved while that router is null.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class ItemDragCallback extends ItemTouchHelper.Callback {
    public final FontAdapter adapter;

    public ItemDragCallback(FontAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        ActionRouter actionRouter = (ActionRouter) this.adapter.actionRouter;
        if(actionRouter != null) {
            Logger3.log(FontDownloadFragment.TAG, "onDragFinish: ");
            FontDownloadFragment fragment = (FontDownloadFragment)actionRouter.target;
            // Saving needs every holder present, a non-empty fontList and an order that differs
            // from pendingList; an unchanged order writes nothing.
            if(fragment.pendingList != null && fragment.fontList != null && fragment.fontList.size() > 0 && fragment.fontCache != null && fragment.responseHolder != null && !fragment.fontList.equals(fragment.pendingList)) {
                Logger3.log(FontDownloadFragment.TAG, "onDragFinish: 11 ");
                fragment.fontCache.setFontFamily(fragment.fontList);
                fragment.responseHolder.setData(fragment.fontCache);
                PremiumManager.getInstance().setFontListJson(FontManager.getInstance().getGson().toJson(fragment.responseHolder));
            }
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 are ItemTouchHelper.UP | DOWN and swipe flags are 0, so only vertical drags
        // are enabled through these flags.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        FontAdapter fontAdapter = this.adapter;
        fontAdapter.fonts.remove(position);
        fontAdapter.notifyItemRemoved(position);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();
        FontAdapter fontAdapter = this.adapter;
        fontAdapter.getClass();
        if(fromPosition >= 0 && toPosition >= 0) {
            ArrayList fonts = fontAdapter.fonts;
            if(fromPosition < toPosition) {
                // Adjacent swaps carry the dragged item to its target: moving 1 to 3 swaps (1,2)
                // then (2,3), so the items that were at 2 and 3 shift to 1 and 2.
                int i = fromPosition;
                while(i < toPosition) {
                    int next = i + 1;
                    Collections.swap(fonts, i, next);
                    i = next;
                }
            }
            else {
                for(int i = fromPosition; i > toPosition; --i) {
                    Collections.swap(fonts, i, i - 1);
                }
            }

            fontAdapter.notifyItemMoved(fromPosition, toPosition);
            if((ActionRouter) fontAdapter.actionRouter != null) {
                Logger3.log(FontDownloadFragment.TAG, "onItemMoved:  fromPosition : " + fromPosition + " toPosition : " + toPosition);
            }
        }
        // Returns true even when a position is negative, in which case the list and adapter are
        // left unchanged.
        return true;
    }
}
