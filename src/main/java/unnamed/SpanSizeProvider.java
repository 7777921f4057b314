/*
 * Gives grid span sizes for two adapters: type 0 reads view types from an ImageListAdapter, any
 * other type from a StockAdapter. Items of view type 1 or 2 take the whole span count and so fill
 * a row; others take one span.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final int type;
    public final GridLayoutManager layoutManager;
    public final RecyclerView.Adapter adapter;

    public SpanSizeProvider(RecyclerView.Adapter adapter, GridLayoutManager gridLayoutManager, int i) {
        this.type = i;
        this.adapter = adapter;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int i) {
        int spanSize = 1;
        switch (this.type) {
            case 0:
                GridLayoutManager gridLayoutManager = this.layoutManager;
                // The adapter must be the class matching type, or this cast throws.
                int itemViewType = ((ImageListAdapter) this.adapter).getItemViewType(i);
                if (itemViewType == 1) {
                    spanSize = gridLayoutManager.getSpanCount();
                } else if (itemViewType == 2) {
                    spanSize = gridLayoutManager.getSpanCount();
                }
                return spanSize;
            default:
                GridLayoutManager gridLayoutManager2 = this.layoutManager;
                int itemViewType2 = ((StockAdapter) this.adapter).getItemViewType(i);
                if (itemViewType2 == 1) {
                    spanSize = gridLayoutManager2.getSpanCount();
                } else if (itemViewType2 != 2) {
                    DebugLog.log();
                } else {
                    spanSize = gridLayoutManager2.getSpanCount();
                }
                return spanSize;
        }
    }
}
