package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a list cell: kind 0 (info button) and 1 (card) of a stock video, kind 5 a font
 * category card.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;
    public final RecyclerView.ViewHolder holder;

    /**
     * position is not stored; kind 0 means the info action and 1 the preview.
     */
    public ItemClickListener(VideoListAdapter adapter, StockItem item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
        this.holder = null;
    }

    /**
     * The cell's position is read from holder at click time, so moves after binding are followed.
     */
    public ItemClickListener(FontCategoryAdapter adapter, int kind, Object category, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = category;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 5 is handled as a video click; only kind 0 means info.
        switch (this.kind) {
            case 5: {
                // The category goes to the adapter's selection listener with the cell's position.
                OnItemClickListener listener = ((FontCategoryAdapter) this.adapter).selectionListener;
                if (listener != null) {
                    // The position can be NO_POSITION (-1) if the cell is being removed; it is
                    // passed on as is.
                    listener.onItemClick(this.holder.getBindingAdapterPosition(), this.item);
                }
                return;
            }
            default: {
                // Kind 0 asks for the video's info dialog, kind 1 opens its preview.
                SelectionCallback handler = ((VideoListAdapter) this.adapter).clickHandler;
                if (handler != null) {
                    handler.onSelected(this.kind == 0, (StockItem) this.item);
                }
            }
        }
    }
}
