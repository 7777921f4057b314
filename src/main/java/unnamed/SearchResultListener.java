/*
 * Handles a stock-video search response for a fragment. It always stops refreshing and hides the
 * load progress. If the fragment is attached and the response has a non-empty hit list, the
 * fragment's items are replaced by at most the first five hits plus a trailing null entry, and the
 * adapter is refreshed. Afterwards a non-empty list shows the error state and then the empty
 * state, while an empty list shows only the empty state.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

public final class SearchResultListener implements Response.Listener {
    public final StockVideoListFragment2 fragment;

    public SearchResultListener(StockVideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        ThumbnailResponse searchResponse = (ThumbnailResponse) obj;
        StockVideoListFragment2 fragment = this.fragment;
        fragment.stopRefreshing();
        View view = fragment.dataLoadProgress;
        if (view != null) {
            // 8 is View.GONE.
            view.setVisibility(8);
        }
        Activity activity = fragment.activity;
        ArrayList arrayList = fragment.items;
        if (activity == null || !fragment.isAdded()) {
            DebugLog.log();
        } else if (searchResponse == null || searchResponse.getData() == null || searchResponse.getData().getResult() == null) {
            DebugLog.log();
        } else if (searchResponse.getData().getResult().getHits() != null) {
            if (searchResponse.getData().getResult().getHits().size() > 0) {
                arrayList.clear();
                // With fewer than five hits, the missing indexes throw IndexOutOfBoundsException,
                // which is caught. Example: 3 hits add items 0 to 2, then the null; null hits are
                // skipped.
                for (int i = 0; i < 5; i++) {
                    try {
                        if (searchResponse.getData().getResult().getHits().get(i) != null) {
                            arrayList.add((StockItem) searchResponse.getData().getResult().getHits().get(i));
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // After this line the list holds at least the null entry, so it is never empty
                // here.
                arrayList.add(null);
                fragment.adapter.notifyDataSetChanged();
            } else {
                DebugLog.log();
            }
        }
        // An unusable response leaves the old items in place, so this check can see entries from
        // an earlier search.
        if (arrayList.size() > 0) {
            StockVideoListFragment2.showErrorState(fragment);
            StockVideoListFragment2.showEmptyState(fragment);
            return;
        }
        DebugLog.log();
        if (arrayList.size() == 0) {
            StockVideoListFragment2.showEmptyState(fragment);
        }
    }
}
