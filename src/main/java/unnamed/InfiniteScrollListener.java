package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the stock video grid: shows the scroll-to-top button past 20 items and asks
 * for the next page once the last visible cell comes within threshold cells of the end.
 */
public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final StockAdapter adapter;
    public final GridLayoutManager layoutManager;
    public final int threshold;

    public InfiniteScrollListener(StockAdapter adapter, GridLayoutManager layoutManager, int threshold) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (adapter.downloadListener != null) {
            // childCount plus firstVisible is roughly the index just past the last visible cell.
            // For example, first 15 with 6 visible gives 21, so the button shows.
            adapter.downloadListener.setViewVisible(layoutManager.getChildCount() + firstVisible >= 20);
        }
        int total = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // For example, with 40 items and threshold 5, a page is asked once lastVisible reaches 35.
        // isLoadingMore is static, shared by every StockAdapter, and is set but not cleared here,
        // so no further page is asked until it is reset.
        if (!Boolean.TRUE.equals(StockAdapter.isLoadingMore) && total > 0 && total <= lastVisible + threshold
                && adapter.loadMoreListener != null) {
            StockAdapter.isLoadingMore = Boolean.TRUE;
            adapter.loadMoreListener.onLoadMore(adapter.nextPage, StockAdapter.hasNextPage);
        }
    }
}
