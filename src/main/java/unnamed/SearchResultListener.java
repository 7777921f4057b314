package unnamed;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Fills the search suggestion list from the response, showing at most 5 hits.
 */
public final class SearchResultListener implements Response.Listener {
    public final StockSearchFragment fragment;

    public SearchResultListener(StockSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        SearchResponse searchResponse = (SearchResponse) obj;
        StockSearchFragment fragment = this.fragment;
        // Refresh and progress are stopped before any check, so they end even when the fragment is
        // detached.
        fragment.stopRefreshing();
        View view = fragment.progressView;
        if (view != null) {
            view.setVisibility(8);
        }
        Activity activity = fragment.activity;
        ArrayList arrayList = fragment.searchList;
        if (activity == null || !fragment.isAdded()) {
            DebugUtils.logNoData();
        } else if (searchResponse == null || searchResponse.getData() == null || searchResponse.getData().getResult() == null) {
            DebugUtils.logNoData();
        } else if (searchResponse.getData().getResult().getHits() != null) {
            if (searchResponse.getData().getResult().getHits().size() > 0) {
                arrayList.clear();
                // Takes up to 5 hits; a shorter list throws IndexOutOfBoundsException, which is
                // caught and skipped.
                for (int i = 0; i < 5; i++) {
                    try {
                        if (searchResponse.getData().getResult().getHits().get(i) != null) {
                            arrayList.add((StockItem) searchResponse.getData().getResult().getHits().get(i));
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // A trailing null item is appended after the hits.
                arrayList.add(null);
                fragment.adapter.notifyDataSetChanged();
            } else {
                DebugUtils.logNoData();
            }
        }
        // The list is shown whenever it is non-empty, including entries left from an earlier
        // search when this one returned none.
        if (arrayList.size() > 0) {
            StockSearchFragment.showSearchList(fragment);
            StockSearchFragment.updateEmptyView(fragment);
            return;
        }
        DebugUtils.logNoData();
        if (arrayList.size() == 0) {
            StockSearchFragment.updateEmptyView(fragment);
        }
    }
}
