package unnamed;

import java.util.ArrayList;

/**
 * List steps of StockVideoListFragment run on its list view: 0 add the "load more" row after a
 * failed or empty page, 1 add the loading row, 2 remove the loading row (no more pages),
 * 3 end the item-click guard.
 */
public final class ListUpdateTask implements Runnable {
    public final StockVideoListFragment fragment;
    public final int kind;

    public ListUpdateTask(StockVideoListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // items is the adapter's data, so every change is notified right after it is made.
        ArrayList items = fragment.stockItems;
        StockAdapter adapter = fragment.stockAdapter;
        switch (kind) {
            case 0: {
                // An id and user id of -11 mark the load-more row.
                StockItem loadMore = new StockItem(-11);
                loadMore.setUserId(-11);
                items.add(loadMore);
                if (adapter != null) {
                    // Notifies the last index, where the row was just appended.
                    adapter.notifyItemInserted(items.size() - 1);
                }
                return;
            }
            case 1:
                // A null item stands for the loading row.
                items.add(null);
                if (adapter != null) {
                    adapter.notifyItemInserted(items.size() - 1);
                }
                return;
            case 2:
                // stopLoading takes the loading row out.
                fragment.stopLoading();
                return;
            default:
                // Any kind above 2 ends the click guard by clearing isReady.
                fragment.isReady = false;
        }
    }
}
