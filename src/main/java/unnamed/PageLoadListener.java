/*
 * Volley success handler for one page of sample cards in SampleImageListFragment2. It clears the
 * loading and error indicators. While the fragment is alive and added, it appends only cards whose
 * jsonId is not already listed and preloads each new card's image. It then records on the adapter
 * whether another page exists and, if so, the next page number. A page with no cards, or page 1
 * with nothing new, goes to handleLoadFailure.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class PageLoadListener implements Response.Listener<ApiResponse2> {

    public final SampleImageListFragment2 fragment;
    /**
     * The page this listener was built for. It is compared with 1 and used to compute the next
     * page.
     */
    public final Integer pageNumber;

    public PageLoadListener(SampleImageListFragment2 fragment, Integer pageNumber) {
        this.fragment = fragment;
        this.pageNumber = pageNumber;
    }

    @Override
    public void onResponse(ApiResponse2 apiResponse) {
        SampleImageListFragment2 fragment = this.fragment;
        // Indicators are cleared before the alive check, so they go away even when the fragment is
        // detached.
        fragment.hideLoadingState();
        fragment.removeProgressItem();

        View view = fragment.errorView;
        if (view != null && fragment.errorProgress != null) {
            view.setVisibility(View.GONE);
            fragment.errorProgress.setVisibility(View.GONE);
        }

        if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            // A null response, null data or null isNextPage flag leaves the list and paging state
            // untouched.
            if (apiResponse != null && apiResponse.getData() != null && apiResponse.getData().getIsNextPage() != null) {
                List<CardObj> currentItems = fragment.items;
                Integer pageNum = this.pageNumber;

                List<CardObj> imageList = null;

                /* ================= BLOCK: Prevent duplicate items ================= */
                if (apiResponse.getData().getSampleCards() != null && apiResponse.getData().getSampleCards().size() > 0) {
                    // Cleared only when the page has cards, so an empty page leaves isLoading as
                    // it was.
                    fragment.adapter.isLoading = false;
                    ArrayList<CardObj> newItems = apiResponse.getData().getSampleCards();
                    if (imageList == null) {
                        imageList = new ArrayList<>();
                    }
                    boolean exists;
                    imageList.clear();
                    if (currentItems != null && newItems != null) {
                        if (currentItems.size() != 0) {
                            if (newItems.size() != 0) {
                                // Each new card is compared with every listed card by jsonId, so
                                // 20 new against 100 listed makes 2000 comparisons. Matches are
                                // dropped, so a repeated page adds nothing. A new card with a null
                                // jsonId matches no listed card.
                                for (CardObj newItem : newItems) {
                                    // Each new card is compared with every listed card. A new card
                                    // with a null jsonId matches nothing and is always added.
                                    Integer jsonId = newItem.getJsonId();
                                    exists = false;
                                    for (CardObj oldItem : currentItems) {
                                        if (oldItem != null && oldItem.getJsonId() != null && oldItem.getJsonId().equals(jsonId)) {
                                            exists = true;
                                        }
                                    }
                                    if (!exists) {
                                        imageList.add(newItem);
                                        String sampleImage = newItem.getSampleImage();
                                        // The image cache is created lazily on the first new card,
                                        // and only while the fragment is still usable.
                                        if (fragment.imageCache == null && ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                                            Activity activity = fragment.activity;
                                            fragment.imageCache = new ImageLoader2(activity);
                                        }
                                        if (fragment.imageCache != null) {
                                            fragment.imageCache.loadImage(sampleImage, new ImageProcessor(0), new ErrorCallback(0), com.bumptech.glide.Priority.NORMAL);
                                        }
                                    }
                                }
                            }
                        } else {
                            // An empty list takes every new card without comparison and without
                            // image preloading.
                            imageList.clear();
                            imageList.addAll(newItems);
                        }
                    }
                    /* ================= END BLOCK ================= */

                    ArrayList<CardObj> safeImageList = new ArrayList<>(imageList);
                    // For example, page 1 with 0 new cards is treated as a failure, while page 3
                    // with 0 new cards appends nothing and notifies an empty range.
                    if (pageNum == 1) {
                        if (safeImageList.size() > 0) {
                            currentItems.addAll(safeImageList);
                            // The start index is adapter.items.size() minus the added count, so it
                            // points at the first appended card only when adapter.items is the
                            // list just appended to.
                            fragment.adapter.notifyItemRangeInserted(fragment.adapter.items.size() - safeImageList.size(), safeImageList.size());
                        } else {
                            SampleImageListFragment2.handleLoadFailure(fragment, pageNum, apiResponse.getData().getIsNextPage());
                        }
                    } else {
                        currentItems.addAll(safeImageList);
                        fragment.adapter.notifyItemRangeInserted(fragment.adapter.items.size() - safeImageList.size(), safeImageList.size());
                    }
                } else {
                    SampleImageListFragment2.handleLoadFailure(fragment, pageNum, apiResponse.getData().getIsNextPage());
                }

                // isNextPage was checked non-null above, so unboxing it here cannot throw.
                if (apiResponse.getData().getIsNextPage()) {
                    if (fragment.adapter != null) {
                        // For example, page 2 with isNextPage true sets nextPage to 3.
                        fragment.adapter.nextPage = pageNum + 1;
                        fragment.adapter.hasNextPage = true;
                    }
                } else if (fragment.adapter != null) {
                    fragment.adapter.hasNextPage = false;
                    fragment.hideLoadingState();
                    fragment.removeProgressItem();

                    // hasMore becomes true whatever this block finds, so a later last-page
                    // response skips it.
                    if (!fragment.hasMore) {
                        ArrayList<CardObj> newItems = new ArrayList<>();
                        ImageResponse imageResponse = new Gson().fromJson(fragment.bgImageRes, ImageResponse.class);

                        if (newItems.size() > 0) {
                            currentItems.addAll(newItems);
                            fragment.adapter.notifyItemInserted(fragment.adapter.items.size());
                            fragment.hasMore = true;
                        }
                    }
                    fragment.hasMore = true;
                }
            }
        }
    }
}
