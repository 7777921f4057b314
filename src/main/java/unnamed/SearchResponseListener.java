/*
 * Volley success listener that applies one page of stock search results to a
 * StockVideoListFragment. It first clears the loading, progress, error and refresh indicators. In
 * tag mode it then increments a stored reward count. If the activity is usable and the fragment is
 * attached, it appends the hits to the fragment's item list and tells the adapter which range was
 * inserted. It also records whether another page exists in StockAdapter's static paging fields,
 * and last picks the empty or error views from the final item count.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.ArrayList;

public final class SearchResponseListener implements Response.Listener
{
    public final StockVideoListFragment fragment;
    /**
     * Page number this listener answers; 1 is the first page, and a later page is requested as
     * page + 1.
     */
    public final Integer page;

    public SearchResponseListener(StockVideoListFragment stockVideoListFragment, Integer i)
    {
        this.fragment = stockVideoListFragment;
        this.page = i;
    }

    @Override
    public final void onResponse(Object obj)
    {
        // The cast requires the request to deliver a ThumbnailResponse; any other type throws
        // ClassCastException before any UI is reset.
        final ThumbnailResponse thumbnailResponse = (ThumbnailResponse) obj;
        final int logTag = StockVideoListFragment.PREVIEW_REQUEST_CODE;
        final StockVideoListFragment stockVideoListFragment = this.fragment;
        // Indicators are cleared before any check, so they reset even when the response is dropped
        // below.
        stockVideoListFragment.stopLoading();
        stockVideoListFragment.removeProgressItem();
        stockVideoListFragment.hideErrorViews();
        final SwipeRefreshLayout swipeRefreshLayout = stockVideoListFragment.swipeRefresh;
        // swipeRefresh may be null, so the spinner is stopped only when the view exists.
        if (swipeRefreshLayout != null)
        {
            swipeRefreshLayout.setRefreshing(false);
        }
        try
        {
            // In tag mode, each handled response adds one to the persisted reward count, e.g. 4
            // becomes 5, and commit() writes it synchronously. The flag is then cleared so only
            // one response counts. Any exception is printed and swallowed so the page is still
            // applied.
            if (stockVideoListFragment.isTagMode)
            {
                final PremiumManager instance = PremiumManager.getInstance();
                final int n = PremiumManager.getInstance().getRewardCount() + 1;
                instance.editor.putInt("obstockvideo_reward_count", n);
                instance.editor.commit();
                stockVideoListFragment.isTagMode = false;
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        // If the activity is unusable or the fragment is detached, the results are discarded and
        // only the UI reset above and the final view choice take effect.
        final boolean activityUsable = ActivityChecks.isActivityUsable(stockVideoListFragment.activity);
        final ArrayList stockItems = stockVideoListFragment.stockItems;
        if (activityUsable && stockVideoListFragment.isAdded())
        {
            if (thumbnailResponse != null && thumbnailResponse.getData() != null && thumbnailResponse.getData().getResult() != null)
            {
                final ArrayList<StockItem> hits = thumbnailResponse.getData().getResult().getHits();
                final Integer n2 = this.page;
                if (hits != null && thumbnailResponse.getData().getResult().getHits().size() > 0)
                {
                    if (stockVideoListFragment.stockAdapter != null)
                    {
                        // A page with hits ends the paging guard of the scroll listener;
                        // isLoadingMore and hasNextPage are static on StockAdapter.
                        StockAdapter.isLoadingMore = Boolean.FALSE;
                    }
                    // The hits are copied, so the fragment's list never shares the response's list
                    // object.
                    final ArrayList<StockItem> list = new ArrayList<StockItem>(thumbnailResponse.getData().getResult().getHits());
                    if (n2 == 1)
                    {
                        if (list.size() > 0)
                        {
                            final int insertStart = stockItems.size();
                            stockItems.addAll(list);
                            StockAdapter stockAdapter;
                            if ((stockAdapter = stockVideoListFragment.stockAdapter) != null)
                            {
                                // The inserted range starts at the list size before the append
                                // and covers every new item.
                                stockAdapter.notifyItemRangeInserted(insertStart, list.size());
                            }
                        }
                        else
                        {
                            DebugLog.trace();
                            StockVideoListFragment.handleFetchFailure(stockVideoListFragment, n2, thumbnailResponse.getData().getIsNextPage());
                        }
                    }
                    else
                    {
                        // Later pages append the same way, e.g. 20 items shown plus 10 hits gives
                        // notifyItemRangeInserted(20, 10).
                        final int insertStart = stockItems.size();
                        stockItems.addAll(list);
                        final StockAdapter stockAdapter2 = stockVideoListFragment.stockAdapter;
                        if (stockAdapter2 != null)
                        {
                            stockAdapter2.notifyItemRangeInserted(insertStart, list.size());
                        }
                    }
                }
                else
                {
                    // A null or empty hit list is passed to handleFetchFailure with the page and
                    // the next-page flag, which decide the fallback.
                    StockVideoListFragment.handleFetchFailure(stockVideoListFragment, n2, thumbnailResponse.getData().getIsNextPage());
                }
                if (stockVideoListFragment.stockAdapter != null)
                {
                    // With more pages, nextPage becomes page + 1 (page 3 gives 4), and the static
                    // hasNextPage lets the scroll listener ask for it.
                    if (thumbnailResponse.getData().getIsNextPage())
                    {
                        DebugLog.trace();
                        stockVideoListFragment.stockAdapter.nextPage = n2 + 1;
                        final StockAdapter stockAdapter3 = stockVideoListFragment.stockAdapter;
                        final Boolean b = Boolean.TRUE;
                        stockAdapter3.getClass();
                        StockAdapter.hasNextPage = b;
                    }
                    else
                    {
                        // With no further page, hasNextPage is cleared, loading and the progress
                        // row are removed again, and hasMore ends true.
                        final StockAdapter stockAdapter4 = stockVideoListFragment.stockAdapter;
                        final Boolean b2 = Boolean.FALSE;
                        stockAdapter4.getClass();
                        StockAdapter.hasNextPage = b2;
                        stockVideoListFragment.stopLoading();
                        stockVideoListFragment.removeProgressItem();
                        if (!stockVideoListFragment.hasMore)
                        {
                            final ArrayList<StockItem> list2 = new ArrayList<StockItem>();
                            if (list2.size() > 0)
                            {
                                stockItems.addAll(list2);
                                final StockAdapter stockAdapter5 = stockVideoListFragment.stockAdapter;
                                if (stockAdapter5 != null)
                                {
                                    stockAdapter5.notifyItemInserted(stockAdapter5.items.size());
                                }
                                stockVideoListFragment.hasMore = true;
                            }
                        }
                        stockVideoListFragment.hasMore = true;
                    }
                }
            }
            else
            {
                DebugLog.trace();
            }
        }
        else
        {
            DebugLog.trace();
        }
        // The final view state depends on the item count after any append: with items both
        // showEmptyOrError and showEmptyView run, and with none only showEmptyView runs.
        if (stockItems.size() > 0)
        {
            stockVideoListFragment.showEmptyOrError();
            StockVideoListFragment.showEmptyView(stockVideoListFragment);
        }
        else
        {
            DebugLog.trace();
            if (stockItems.size() == 0)
            {
                StockVideoListFragment.showEmptyView(stockVideoListFragment);
            }
        }
    }
}
