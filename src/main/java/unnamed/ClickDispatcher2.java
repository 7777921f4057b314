/*
 * Forwards a click on a stock list row to the adapter's selection callback, with a boolean telling
 * which of two click kinds it was: mode 0 sends true and any other mode sends false. The callback
 * is read from the adapter at click time, so a callback assigned after this listener was built
 * still receives clicks. When it is null, the click is only traced.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int mode;
    public final StockAdapter host;
    public final StockItem item;

    /**
     * Only the adapter, item and mode are kept; the third int argument plays no part in the click.
     */
    public ClickDispatcher2(StockAdapter stockAdapter, StockItem stockItem, int i, int i2) {
        this.mode = i2;
        this.host = stockAdapter;
        this.item = stockItem;
    }

    @Override
    public final void onClick(View view) {
        StockItem stockItem = this.item;
        switch (this.mode) {
            case 0:
                StockAdapter stockAdapter = this.host;
                if (stockAdapter.callback != null) {
                    DebugLog.trace();
                    stockAdapter.callback.onSelected(true, stockItem);
                    return;
                }
                DebugLog.trace();
                return;
            default:
                StockAdapter stockAdapter2 = this.host;
                SelectionCallback selectionCallback = stockAdapter2.callback;
                if (selectionCallback != null) {
                    selectionCallback.onSelected(false, stockItem);
                    return;
                } else {
                    DebugLog.trace();
                    return;
                }
        }
    }
}
