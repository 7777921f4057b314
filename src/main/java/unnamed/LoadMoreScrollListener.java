package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a paged list: once the last row is in view it asks the adapter's load-more
 * listener for the next page and marks the adapter loading until the page arrives. mode picks the
 * adapter: 2 a music category's tracks (MusicListAdapter: the next page is asked for while there is
 * one), 3 the font search results (FontFamilyAdapter), 4 the font search tags (FontTagAdapter),
 * 5 the recent searches (SearchHistoryAdapter, a single page: nothing to ask for).
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView.Adapter adapter;
    public final LinearLayoutManager layoutManager;
    public final int mode;

    public LoadMoreScrollListener(RecyclerView.Adapter adapter, LinearLayoutManager layoutManager, int mode) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.mode = mode;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a downward scroll that shows the last row counts; the dy of 0 sent after a layout
        // never asks for a page.
        if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 1) {
            return;
        }
        // Mode 5, and any other mode, does nothing here.
        if (mode == 2) {
            MusicListAdapter music = (MusicListAdapter) adapter;
            // Boolean.TRUE.equals treats null as false: a null isLoading means idle, a null
            // hasMore means no more pages.
            if (!Boolean.TRUE.equals(music.isLoading) && Boolean.TRUE.equals(music.hasMore) && music.listener != null) {
                // Set before the call, so further scroll events cannot ask again while the page
                // loads.
                music.isLoading = Boolean.TRUE;
                // The page number advances before the call: pageIndex 1 asks for page 2.
                music.pageIndex++;
                music.listener.onLoadMore(music.pageIndex, music.hasMore);
            }
        } else if (mode == 3) {
            FontFamilyAdapter families = (FontFamilyAdapter) adapter;
            // Font adapters do not check hasNextPage here; it is passed on for the listener to
            // decide.
            if (!Boolean.TRUE.equals(families.isLoading) && families.loadMoreListener != null) {
                families.isLoading = Boolean.TRUE;
                families.loadMoreListener.onLoadMore(families.nextPage, families.hasNextPage);
            }
        } else if (mode == 4) {
            FontTagAdapter tags = (FontTagAdapter) adapter;
            if (!Boolean.TRUE.equals(tags.isLoading) && tags.loadMoreListener != null) {
                tags.isLoading = Boolean.TRUE;
                tags.loadMoreListener.onLoadMore(tags.nextPage, tags.hasNextPage);
            }
        }
    }
}
