package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Long press on a list row; kind picks the list: 1 a layer row of the editor (EditorState) selects
 * that layer's sticker, and the list's item-touch helper then drags the row; 2 a saved design
 * card (CardAdapter) tells headerView onItemChecked(position, TRUE), which opens its options; 3 a
 * downloaded font family card (FontAdapter) starts dragging it through the adapter's actionRouter.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public LongClickListener(Object adapter, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // NO_POSITION means the row has no bound adapter position, for example while it is being
        // removed. Returning false leaves the long press unhandled.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (kind == 1) {
            EditorState layers = (EditorState) adapter;
            if (layers.extraData != null && layers.selectListener != null) {
                // The row position indexes extraData, which is read as a list of Sticker in the
                // same order as the rows.
                layers.selectListener.onStickerClicked((Sticker) ((List) layers.extraData).get(position));
            }
            // Returning false leaves the long press unconsumed, so other handlers of it still run.
            return false;
        }
        if (kind == 3) {
            ActionRouter router = (ActionRouter) ((FontAdapter) adapter).actionRouter;
            if (router != null) {
                router.handleStartDrag(holder);
            }
            return true;
        }
        // Any kind other than 1 and 3 is treated as a design card.
        CardAdapter cards = (CardAdapter) adapter;
        if (cards.headerView != null) {
            cards.headerView.onItemChecked(position, Boolean.TRUE);
        }
        return true;
    }
}
