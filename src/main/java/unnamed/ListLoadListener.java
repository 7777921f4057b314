/*
 * Volley listener for one page of sample cards in SampleImageListFragment. It first clears the
 * footer, the loading row and the error view. It stops if the fragment is gone or the response
 * lacks the next-page flag. Otherwise it appends cards whose json id is not yet listed, preloads
 * their images, and notifies the adapter of the inserted range. Finally it records the next page
 * number, or that no page remains.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

public final class ListLoadListener implements Response.Listener {
    public final SampleImageListFragment fragment;
    public final Integer page;

    public ListLoadListener(SampleImageListFragment sampleImageListFragment, Integer page) {
        this.fragment = sampleImageListFragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object obj) {
        ApiResponse2 response = (ApiResponse2) obj;
        SampleImageListFragment fragment = this.fragment;
        fragment.removeLoadMoreFooter();
        fragment.removeLoadingItem();
        fragment.hideErrorView();
        // Checking getIsNextPage for null here lets the later if unbox it without a
        // NullPointerException.
        if (!ShareUtils.isContextAlive(fragment.activity) || !fragment.isAdded() || response == null || response.getData() == null || response.getData().getIsNextPage() == null) {
            return;
        }
        Integer page = this.page;
        if (response.getData().getSampleCards() != null && response.getData().getSampleCards().size() > 0) {
            fragment.adapter.isLoading = false;
            ArrayList<CardObj> list = response.getData().getSampleCards();
            ArrayList<CardObj> items = new ArrayList<>();
            ArrayList<CardObj> existingItems = fragment.items;
            // When nothing is listed yet, every card is taken as-is, with no duplicate check and
            // no image preload.
            if (existingItems.size() == 0) {
                items.clear();
                items.addAll(list);
            } else if (list != null && list.size() != 0) {
                // keep only cards not already shown and preload their images
                for (CardObj newItem : list) {
                    boolean exists = false;
                    Integer itemId = newItem.getJsonId();
                    // The inner loop scans every existing card even after a match. A card with a
                    // null json id on either side never counts as a duplicate.
                    for (CardObj item : existingItems) {
                        if (item != null && item.getJsonId() != null && item.getJsonId().equals(itemId)) {
                            exists = true;
                        }
                    }
                    if (!exists) {
                        items.add(newItem);
                    } else {
                        continue;
                    }
                    String url = newItem.getSampleImage();
                    // The image loader is created lazily, and only while the activity is alive and
                    // the fragment is added. Otherwise the card is kept but its image is not
                    // preloaded.
                    if (fragment.imageCache == null) {
                        if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                            fragment.imageCache = new ImageLoader2(fragment.activity);
                        } else {
                            continue;
                        }
                    }
                    ImageLoader2 imageLoader = fragment.imageCache;
                    if (imageLoader != null) {
                        imageLoader.loadImage(url, new ImageProcessor(2), new ErrorCallback(1), com.bumptech.glide.Priority.NORMAL);
                    }
                }
            }
            ArrayList<CardObj> newItems = new ArrayList<>(items);
            // On page 1 with no new cards, finishLoading runs instead of an insert. Later pages
            // always append and notify, even with a zero-length range.
            if (page.intValue() == 1) {
                if (newItems.size() > 0) {
                    existingItems.addAll(newItems);
                    SampleAdapter adapter = fragment.adapter;
                    // The range starts at the list size minus the count; with 12 items after
                    // adding 5, it covers positions 7 to 11.
                    adapter.notifyItemRangeInserted(adapter.items.size() - newItems.size(), newItems.size());
                } else {
                    SampleImageListFragment.finishLoading(fragment, page, response.getData().getIsNextPage());
                }
            } else {
                existingItems.addAll(newItems);
                SampleAdapter adapter = fragment.adapter;
                adapter.notifyItemRangeInserted(adapter.items.size() - newItems.size(), newItems.size());
            }
        } else {
            SampleImageListFragment.finishLoading(fragment, page, response.getData().getIsNextPage());
        }
        // For example, page 2 with more pages to come sets nextPage to 3 and hasNextPage to true.
        // Without an adapter, nothing is recorded.
        if (response.getData().getIsNextPage()) {
            SampleAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.nextPage = page.intValue() + 1;
                fragment.adapter.hasNextPage = Boolean.TRUE;
                return;
            }
            return;
        }
        SampleAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.hasNextPage = Boolean.FALSE;
        }
    }
}
