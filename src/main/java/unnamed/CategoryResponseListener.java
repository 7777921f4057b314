package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Volley success listener of one page of a catalog's music: drops the loading row, appends the
 * tracks not listed yet (downloaded ones marked), records whether a next page exists and shows the
 * empty view when the first page brings nothing.
 */
public final class CategoryResponseListener implements Response.Listener<MusicListResponse> {
    public final CategoryMusicFragment fragment;
    public final Integer pageId;

    public CategoryResponseListener(CategoryMusicFragment fragment, Integer pageId) {
        this.fragment = fragment;
        this.pageId = pageId;
    }

    @Override
    public void onResponse(MusicListResponse response) {
        CategoryMusicFragment fragment = this.fragment;
        // Hidden before the liveness check, so the indicator goes away even when the screen has
        // closed.
        CategoryMusicFragment.hideProgressIndicator(fragment);
        if (!AppUtils.isActivityValid(fragment.baseActivity) || !fragment.isAdded()) {
            return;
        }
        // The loading row goes before start is taken below.
        CategoryMusicFragment.removeLoadingItem(fragment);
        CategoryMusicFragment.hideErrorView(fragment);
        MusicListAdapter adapter = fragment.obCategoryMusicListAdapter;
        MusicListResponse.MusicData data = response.getResponse();
        if (data != null && data.getMusicArrayList() != null) {
            // Tracks already listed are dropped, and only the rest is inserted as one range. For
            // example, 20 rows plus 10 new tracks gives notifyItemRangeInserted(20, 10).
            ArrayList<MusicItem> newItems = CategoryMusicFragment.filterNewItems(fragment, data.getMusicArrayList());
            if (newItems.size() > 0) {
                int start = fragment.responseArrayList.size();
                fragment.responseArrayList.addAll(newItems);
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(start, newItems.size());
                }
            }
            if (adapter != null) {
                // A null or false isNextPage means no further page.
                adapter.hasMore = Boolean.TRUE.equals(data.getIsNextPage());
            }
        }
        if (adapter != null) {
            // Runs even for a reply without data.
            adapter.setLoaded();
        }
        // Only the first page decides the empty view. A later empty page leaves the list as it is.
        if (this.pageId != null && this.pageId == 1) {
            CategoryMusicFragment.showEmptyViewIfNeeded(fragment);
        }
    }
}
