/*
 * Handles one page of a font tag list for a search fragment. The page indicators and the search
 * error are cleared first, whatever the outcome. If the fragment is attached and has an adapter,
 * tags kept by FontSearchFragment.filterNewTags are appended to tagList and the inserted range is
 * notified. A missing or empty tag list, or an empty filtered first page, goes to
 * onTagRequestFinished. The adapter's paging flags are then taken from the response's next-page
 * flag.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

public final class TagListListener implements Response.Listener {
    public final FontSearchFragment fragment;
    public final int page;

    public TagListListener(FontSearchFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        ApiResponse tagListResponse = (ApiResponse) response;
        FontSearchFragment fontSearchFragment = this.fragment;
        // Page number this response answers; page 1 is handled differently from later pages.
        int i = this.page;
        fontSearchFragment.removeLastTagPageIndicator();
        fontSearchFragment.removeTagPageIndicator();
        FontSearchFragment.hideSearchError(fontSearchFragment);
        if (ContextUtils.isValidContext(fontSearchFragment.activity) && fontSearchFragment.isAdded() && fontSearchFragment.adapter != null) {
            if (tagListResponse != null && tagListResponse.getData() != null) {
                if (tagListResponse.getData().getTagList() != null && tagListResponse.getData().getTagList().size() > 0) {
                    // isLoading is cleared here only when the response carried tags.
                    fontSearchFragment.adapter.isLoading = Boolean.FALSE;
                    ArrayList filtered = new ArrayList<>(FontSearchFragment.filterNewTags(fontSearchFragment, tagListResponse.getData().getTagList()));
                    // On page 1 an empty filtered list counts as finished; on later pages an empty
                    // list appends nothing and notifies a zero-length range.
                    if (i == 1) {
                        if (filtered.size() > 0) {
                            FontSearchFragment.getLogTag();
                            if (fontSearchFragment.tagList != null && fontSearchFragment.adapter != null) {
                                // The start index is adapter.items.size() - filtered.size(), read
                                // after the add. Example: 14 items with 4 added gives start 10 and
                                // count 4.
                                fontSearchFragment.tagList.addAll(filtered);
                                // Notifies the whole range of tags that were added at the old end.
                                fontSearchFragment.adapter.notifyItemRangeInserted(fontSearchFragment.adapter.items.size() - filtered.size(), filtered.size());
                            }
                        } else {
                            FontSearchFragment.getLogTag();
                            FontSearchFragment.onTagRequestFinished(fontSearchFragment, i, tagListResponse.getData().isIsNextPage());
                        }
                    } else if (fontSearchFragment.tagList != null && fontSearchFragment.adapter != null) {
                        fontSearchFragment.tagList.addAll(filtered);
                        fontSearchFragment.adapter.notifyItemRangeInserted(fontSearchFragment.adapter.items.size() - filtered.size(), filtered.size());
                    }
                } else {
                    FontSearchFragment.onTagRequestFinished(fontSearchFragment, i, tagListResponse.getData().isIsNextPage());
                }
                // The paging flags are updated even when nothing was added, but not when the
                // response or its data is null.
                if (fontSearchFragment.adapter != null) {
                    if (tagListResponse.getData().isIsNextPage()) {
                        FontSearchFragment.getLogTag();
                        // Example: page 3 with a next page sets nextPage to 4.
                        fontSearchFragment.adapter.nextPage = i + 1;
                        fontSearchFragment.adapter.hasNextPage = Boolean.TRUE;
                    } else {
                        fontSearchFragment.adapter.hasNextPage = Boolean.FALSE;
                    }
                }
            }
        } else {
            FontSearchFragment.getLogTag();
        }
    }
}
