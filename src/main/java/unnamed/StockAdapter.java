package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Grid of stock video search results: video cards (StickerViewHolder2), a loading row (null item)
 * and a "load more" row (a StockItem with user id -11) that retries the next page.
 */
public final class StockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Paging guard of the scroll listener: set when a next page is asked for, cleared when it arrives or fails. */
    public static Boolean isLoadingMore = Boolean.FALSE;
    /** Cleared when a page request is sent. */
    public static Boolean isFetching = Boolean.FALSE;
    /** Whether the server has a page after the last one loaded. */
    public static Boolean hasNextPage = Boolean.FALSE;
    /**
     * Holds StockItem entries or null; a null entry is the loading row.
     */
    public ArrayList items;
    public ImageLoader2 imageLoader;
    public int spanSize;
    public float itemWidth;
    public float itemHeight;
    /** Page asked for by the next load. */
    public int nextPage = 1;
    public SelectionCallback callback;
    /** The list screen's helper (ShapeSelectListener kind 29): scroll-to-top button and retry of a page. */
    public ShapeSelectListener downloadListener;
    public LoadMoreListener2 loadMoreListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** 0 video, 1 loading row, 2 "load more" row. */
    @Override
    public int getItemViewType(int position) {
        StockItem item = (StockItem) items.get(position);
        if (item == null) {
            return 1;
        }
        // A null user id counts as a video.
        return item.getUserId() != null && item.getUserId() == -11 ? 2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new LoadingViewHolder(inflater.inflate(R.layout.ob_cs_view_loading_item, parent, false));
        }
        if (viewType == 2) {
            return new LoadingViewHolder(inflater.inflate(R.layout.ob_cs_view_refresh_item, parent, false));
        }
        return new StickerViewHolder2(this, inflater.inflate(R.layout.ob_stock_vid_five_item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading and load-more rows have no data to bind. Only the load-more row gets the retry
        // click.
        if (!(holder instanceof StickerViewHolder2)) {
            if (getItemViewType(position) == 2) {
                holder.itemView.setOnClickListener(new RetryClickListener(this, 5));
            }
            return;
        }
        StickerViewHolder2 card = (StickerViewHolder2) holder;
        StockItem item = (StockItem) items.get(position);
        // The layout's own size stays until both width and height are above zero.
        if (itemWidth > 0.0f && itemHeight > 0.0f) {
            ViewGroup.LayoutParams params = card.itemCard.getLayoutParams();
            params.width = (int) itemWidth;
            params.height = (int) itemHeight;
            card.itemCard.setLayoutParams(params);
        }
        // Takes the first thumbnail of tiny, then small, then medium. An empty medium thumbnail is
        // accepted, and then nothing is loaded.
        String thumbnail = "";
        VideoUrls urls = item.getVideos();
        if (urls != null) {
            if (urls.getTiny() != null && urls.getTiny().getThumbnail() != null && !urls.getTiny().getThumbnail().isEmpty()) {
                thumbnail = urls.getTiny().getThumbnail();
            } else if (urls.getSmall() != null && urls.getSmall().getThumbnail() != null && !urls.getSmall().getThumbnail().isEmpty()) {
                thumbnail = urls.getSmall().getThumbnail();
            } else if (urls.getMedium() != null && urls.getMedium().getThumbnail() != null) {
                thumbnail = urls.getMedium().getThumbnail();
            }
        }
        // Without a thumbnail or a loader, the progress bar's visibility is left as it was.
        if (!thumbnail.isEmpty() && imageLoader != null) {
            card.progressBar.setVisibility(View.VISIBLE);
            imageLoader.loadImageCentered(card.thumbnail, thumbnail, new ResultCallback() {
                @Override
                public void onResult(Object obj) {
                    // Hidden in both callbacks, so the bar goes away whichever one the loader
                    // calls.
                    card.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFinished() {
                    card.progressBar.setVisibility(View.GONE);
                }
            }, Priority.HIGH);
        }
        // With a null duration the timer text keeps whatever it showed before.
        if (item.getDuration() != null) {
            int seconds = item.getDuration();
            // Hours are dropped and only minutes within the hour are shown: 3725 s shows 02:05.
            card.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", (seconds % 3600) / 60, seconds % 60));
        }
        card.menuButton.setOnClickListener(new ClickDispatcher2(this, item, position, 0));
        card.itemView.setOnClickListener(new ClickDispatcher2(this, item, position, 1));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the thumbnail so a reused card does not show the previous video's image.
        if (holder instanceof StickerViewHolder2 && imageLoader != null) {
            imageLoader.clearImage(((StickerViewHolder2) holder).thumbnail);
        }
    }
}
