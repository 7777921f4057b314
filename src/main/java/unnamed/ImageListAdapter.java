/*
 * Feeds a RecyclerView grid from items, where each entry is a BgImage or null. getItemViewType
 * sorts entries into three kinds: 0 for an image tile, 1 for a null entry shown as a loading
 * spinner, and 2 for an image whose id is -11, shown with the refresh layout. onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills tiles and click handlers. Tile images
 * are cleared through imageLoader, which must be an ImageLoader2 or the casts throw.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class ImageListAdapter extends RecyclerView.Adapter {

    public static final int TYPE_IMAGE = 0;
    public Integer lastPosition;
    /**
     * A raw list read by position. Nulls are allowed, and every non-null entry is cast to BgImage.
     */
    public ArrayList items;
    /**
     * Tile size in pixels. If either value is zero or below, the card keeps its inflated layout
     * size.
     */
    public float itemHeight, itemWidth;
    public int columnCount;
    public Activity activity;
    public Boolean isPremium;
    public ShapeListener config;
    public ImageLoader imageLoader;
    public LoadMoreListener2 loadMoreListener;
    public Boolean isLoading;
    public int pageCount;
    public String currentCategory;
    public PreviewListener previewListener;
    public AnalyticsEvent itemFactory;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The default 0 covers every non-null BgImage whose id is null or is not -11.
        int itemViewType = 0;
        // items may hold nulls. Any non-null entry must be a BgImage, or the cast
        // throws ClassCastException.
        if (items.get(position) == null) {
            itemViewType = 1;
        } else if (items.get(position) != null && ((BgImage) items.get(position)).getImgId() != null && ((BgImage) items.get(position)).getImgId().intValue() == -11) {
            itemViewType = 2;
        }
        return itemViewType;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Only image tiles and refresh rows are bound here; the loading holder gets no data.
        if (holder instanceof StickerViewHolder) {
            StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
            BgImage item = (BgImage) this.items.get(i);
            if (item != null) {
                // Both dimensions must be positive before the card is resized. The floats are
                // truncated when cast, so 120.7 becomes 120.
                float height = this.itemHeight;
                if (height > 0.0f) {
                    float width = this.itemWidth;
                    if (width > 0.0f) {
                        View view = stickerViewHolder.cardView;
                        if (view != null) {
                            view.getLayoutParams().width = (int) width;
                            View cardView = stickerViewHolder.cardView;
                            cardView.getLayoutParams().height = (int) height;
                            cardView.requestLayout();
                        }
                    }
                }
                AppState.getInstance().getClass();
                // The pro badge is hidden (8 is View.GONE) when isFree is exactly 1 or AppState
                // reports a purchase. An isFree of null or 0 shows the badge (0 is View.VISIBLE)
                // unless the user has purchased.
                if ((item.getIsFree() != null && item.getIsFree().intValue() == 1) || AppState.getInstance().isPurchased) {
                    stickerViewHolder.proTag.setVisibility(8);
                } else {
                    stickerViewHolder.proTag.setVisibility(0);
                }
                stickerViewHolder.freeTag.setVisibility(8);
                // Images with a null or empty original image string skip the loader call entirely.
                if (item.getOriginalImg() != null && item.getOriginalImg().length() > 0) {
                    String originalImg = item.getOriginalImg();
                    View progressBar = stickerViewHolder.progressBar;
                    View shimmer = stickerViewHolder.shimmerContainer;
                    if (originalImg != null) {
                        try {
                            // The loading indicator is the shimmer when useShimmer is set,
                            // otherwise the progress bar. The preview view is set to 4
                            // (View.INVISIBLE), so it keeps its space while hidden.
                            if (AppState.getInstance().useShimmer) {
                                if (shimmer != null) {
                                    shimmer.setVisibility(0);
                                }
                            } else if (progressBar != null) {
                                progressBar.setVisibility(0);
                            }
                            stickerViewHolder.stickerPreview.setVisibility(4);
                            // The load goes through the loader of the holder's adapter, cast to
                            // ImageLoader2, with a GifLoadCallback bound to this holder and
                            // Glide's HIGH priority.
                            ImageLoader imageLoader = stickerViewHolder.adapter.imageLoader;
                            ImageView imageView = stickerViewHolder.stickerThumb;
                            ((ImageLoader2) imageLoader).loadImageCentered(imageView, originalImg, new GifLoadCallback(stickerViewHolder, 10), com.bumptech.glide.Priority.HIGH);
                        } catch (Throwable unused) {
                            // If starting the load throws, the error is swallowed; with shimmer
                            // off, the progress bar is set to GONE.
                            if (AppState.getInstance().useShimmer) {
                                if (shimmer != null) {
                                    shimmer.setVisibility(0);
                                }
                            } else if (progressBar != null) {
                                progressBar.setVisibility(8);
                            }
                        }
                    } else if (AppState.getInstance().useShimmer) {
                        if (shimmer != null) {
                            shimmer.setVisibility(0);
                        }
                    } else if (progressBar != null) {
                        progressBar.setVisibility(8);
                    }
                }
                // The listener captures i and item at bind time, so a click reports the position
                // the tile had when it was last bound.
                stickerViewHolder.itemView.setOnClickListener(new ShapeClickListener(this, i, item));
            }
        } else if (holder instanceof ItemViewHolder3) {
            ((ItemViewHolder3) holder).itemView.setOnClickListener(new ClickListener(this, 17));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 inflates an image tile, 1 a loading row with its loadMore bar made visible, and 2
        // a refresh row. Any other type returns null.
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_cs_shape_image_item, viewGroup, false);
            holder = new StickerViewHolder(this, inflate);
        } else if (i == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_cs_view_loading_item, viewGroup, false);
            holder = new LoadingViewHolder(inflate);
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.loadMore);
            progressBar.setVisibility(0);
        } else if (i == 2) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_cs_view_refresh_item, viewGroup, false);
            holder = new ItemViewHolder3(inflate);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.btnLoadMore);
        }
        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Both image views of a recycled tile are passed to the loader's clearImage before the
        // holder is reused for another position.
        if (holder instanceof StickerViewHolder) {
            StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
            ImageLoader imageLoader = this.imageLoader;
            ((ImageLoader2) imageLoader).clearImage(stickerViewHolder.stickerThumb);
            ((ImageLoader2) imageLoader).clearImage(stickerViewHolder.stickerPreview);
        }
    }
}
