/*
 * RecyclerView adapter for stock video cards, where a null list entry stands for a see-more cell.
 * getItemViewType maps null to type -2, which onCreateViewHolder inflates as the see-more card and
 * the binder handles as a LoadingViewHolder. Every other entry gets the video layout and is bound
 * as a StockItem with a thumbnail, a duration and two click listeners. Images loaded through
 * imageLoader are cleared when a video holder is recycled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import com.invitationcardmaker.videomaker.R;

public final class VideoListAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public SelectionCallback clickHandler;
    public ImageLoader imageLoader;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Null selects the see-more layout. Every non-null entry, whatever its class, gets type 0
        // and is later cast to StockItem.
        final Object item = items.get(position);
        if (item == null) {
            return -2;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoViewHolder) {
            var bn = (VideoViewHolder) holder;
            var item = (StockItem) items.get(position);

            String imageUrl = "";

            if (item.getVideos() != null) {
                VideoUrls urls = item.getVideos();

                // Takes the first non-empty thumbnail in the order tiny, small, medium. If none
                // qualifies, imageUrl stays empty and neither image nor duration is bound.
                if (urls.getTiny() != null && urls.getTiny().getThumbnail() != null && !urls.getTiny().getThumbnail().isEmpty()) {
                    imageUrl = urls.getTiny().getThumbnail();
                } else if (urls.getSmall() != null && urls.getSmall().getThumbnail() != null && !urls.getSmall().getThumbnail().isEmpty()) {
                    imageUrl = urls.getSmall().getThumbnail();
                } else if (urls.getMedium() != null && urls.getMedium().getThumbnail() != null && !urls.getMedium().getThumbnail().isEmpty()) {
                    imageUrl = urls.getMedium().getThumbnail();
                }
            }
            DebugLog.log();
            // The duration is only shown for items that have a thumbnail
            if (imageUrl != null && !imageUrl.isEmpty()) {
                // The load needs an image loader on the adapter the holder refers to, and it runs
                // at high Glide priority.
                if (bn.adapter.imageLoader != null && bn.imageView != null && !imageUrl.isEmpty()) {
                    ((ImageLoader2) bn.adapter.imageLoader).loadImageCentered(bn.imageView, imageUrl, new GifLoadCallback(bn, 13), com.bumptech.glide.Priority.HIGH);
                }

                if (item.getDuration() != null) {
                    // Hours are dropped. For 3725 seconds, 3725 % 3600 = 125 gives 2 minutes and
                    // 3725 % 60 = 5 seconds, shown as 02:05.
                    int minutes = (item.getDuration().intValue() % 3600) / 60;
                    int seconds = item.getDuration().intValue() % 60;
                    String timeString = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                    bn.durationText.setText(timeString);
                }
            }
            // Both listeners get the same item and position and differ only in the last argument:
            // 0 for the action view, 1 for the whole card.
            bn.actionView.setOnClickListener(new ItemClickListener(this, item, position, 0));
            bn.itemView.setOnClickListener(new ItemClickListener(this, item, position, 1));

        } else if (holder instanceof LoadingViewHolder) {
            var cn = (LoadingViewHolder) holder;
            cn.itemView.setOnClickListener(new CellClickListener(7, this, cn));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2 must match the value getItemViewType returns for null entries. Any other type gets
        // the video card layout.
        if (viewType == -2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.ob_stock_vid_card_see_more, parent, false);
            LoadingViewHolder holder = new LoadingViewHolder(v);
            CardView seeMoreCard = v.findViewById(R.id.btnSeeMore);
            return holder;

        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.ob_stock_vid_five_item_video, parent, false);
            return new VideoViewHolder(this, v);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the recycled video holder's image view through the same ImageLoader2 cast used
        // when binding, so the reused row does not show an old or pending image.
        if (holder instanceof VideoViewHolder && imageLoader != null && (VideoViewHolder) holder != null) {
            ((ImageLoader2) imageLoader).clearImage(((VideoViewHolder) holder).imageView);
        }
    }
}
