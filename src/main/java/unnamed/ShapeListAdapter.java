/*
 * A RecyclerView adapter for a horizontal strip of shape thumbnails, with paging and locked items.
 * The items list is shared with the caller, and each entry decides its own row. The constructor
 * attaches a PagingScrollListener when the list uses a LinearLayoutManager, and the isLoading,
 * hasNextPage and currentPage fields hold the paging state across pages. Binding loads each
 * thumbnail through the image loader, shows a pro tag on items that are neither free nor
 * purchased, and styles the row at selectedPosition. Recycling clears the loaded image.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

/**
 * Rows are BgImage entries. A null entry is a loading footer, and an item with imgId -11 is
 * a retry row.
 */
public final class ShapeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns one of these three values, and onCreateViewHolder switches on them.
     */
    public static final int TYPE_IMAGE = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_LOAD_MORE = 2;
    /**
     * Entries must be null or BgImage, because binding casts every non-null entry to BgImage.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * Must be an ImageLoader2 at runtime, because binding and recycling cast it.
     */
    public final ImageLoader imageLoader;
    public RecyclerView recyclerView;
    /** -1 means no selection. */
    public int selectedPosition = -1;
    public int lastVisibleItem;
    public int totalItemCount;
    public ScrollStateListener scrollStateListener;
    public PreviewListener previewListener;
    public LoadMoreListener2 loadMoreListener;
    /** True while a page is being asked for (from the start until the first page arrives). */
    public Boolean isLoading = true;
    public Boolean hasNextPage = false;
    /**
     * Reset to -1 once that row is bound, so it takes effect only on one bind.
     */
    public int highlightedPosition = -1;
    /** The page asked for next. */
    public Integer currentPage = 1;
    public ShapeSelectListener listener;
    public final AnalyticsEvent settings;


    public ShapeListAdapter(Activity context, ImageLoader2 imageLoader, RecyclerView recyclerView, ArrayList items) {
        this.context = context;
        this.items = items;
        this.imageLoader = imageLoader;
        this.recyclerView = recyclerView;
        settings = AppState.getInstance().analyticsEvent;
        items.size();
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                // The listener is added only when the layout manager is a LinearLayoutManager (the
                // cast throws for other types). With a null view or a null manager, no paging
                // listener is attached.
                recyclerView.addOnScrollListener(new PagingScrollListener(this, linearLayoutManager, context));
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Any non-null entry must be a BgImage or the cast throws. Only imgId exactly -11
        // selects the retry row.
        return items.get(position) == null ? TYPE_FOOTER : (items.get(position) != null && ((BgImage) items.get(position)).getImgId() != null && ((BgImage) items.get(position)).getImgId() == -11) ? TYPE_LOAD_MORE : TYPE_IMAGE;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Replaces the view given to the constructor, but the scroll listener stays on the
        // original view.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * For example, a free item at selectedPosition gets the select border and the selected tint.
     * An unselected row gets the unselect border and the dimmed tint. A pro item that is selected
     * while nothing has been purchased gets neither style.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder2 ii) {
            BgImage item = (BgImage) items.get(position);
            // The spinner is shown only when there is a thumbnail URL to load.
            if (item != null && item.getCompressedImg() != null && item.getCompressedImg().length() > 0) {
                String compressedImg = item.getCompressedImg();
                if (compressedImg != null && !compressedImg.isEmpty()) {
                    ii.progressBar.setVisibility(View.VISIBLE);
                    ((ImageLoader2) ii.owner.imageLoader).loadImageCentered(ii.shapeImage, compressedImg, new GifLoadCallback(ii, 8), com.bumptech.glide.Priority.HIGH);
                } else {
                    ii.progressBar.setVisibility(View.GONE);
                }
            }
            // The pro tag is hidden when the item is free (isFree == 1) or the app has been
            // purchased. A null isFree counts as not free.
            if (item != null && item.getIsFree() != null && item.getIsFree() == 1) {
                ii.proTagImage.setVisibility(View.GONE);
            } else if (AppState.getInstance().isPurchased) {
                ii.proTagImage.setVisibility(View.GONE);
            } else {
                ii.proTagImage.setVisibility(View.VISIBLE);
            }

            if (selectedPosition == position) {
                if ((item.getIsFree() != null && item.getIsFree() == 1) || AppState.getInstance().isPurchased) {
                    ii.mainLayout.setBackgroundResource(Drawables.ob_cs_select_border);
                    ii.shapeImage.setColorFilter(ContextCompat.getColor(context, R.color.ob_cs_shape_selected_color), PorterDuff.Mode.SRC_ATOP);
                }
            } else {
                ii.shapeImage.setColorFilter(ContextCompat.getColor(context, R.color.ob_cs_shape_dis_selected_color), PorterDuff.Mode.SRC_ATOP);
                ii.mainLayout.setBackgroundResource(Drawables.ob_cs_unselect_border);
            }

            if (highlightedPosition == position) {
                highlightedPosition = -1;
            }
            // A new listener is built on every bind and captures this bind's position and item.
            ii.itemView.setOnClickListener(new ShapeItemClickListener(this, position, item, ii));
        } else if (holder instanceof ItemViewHolder3 ii) {
            ii.itemView.setOnClickListener(new RetryClickListener(this, 16));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // A viewType other than the three constants returns null.
        if (viewType == TYPE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_cs_hori_shape_item, parent, false);
            holder = new ItemViewHolder2(this, view);
            return holder;
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_cs_view_loading_item_horizontal, parent, false);
            holder = new LoadingViewHolder(v);
            ProgressBar progressBar = v.findViewById(R.id.loadMore);
            // The footer's spinner is turned visible as soon as the row is created.
            progressBar.setVisibility(View.VISIBLE);
            return holder;
        } else if (viewType == TYPE_LOAD_MORE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_cs_view_refresh_item_horizontal, parent, false);
            holder = new ItemViewHolder3(v);
            ImageView loadMoreButton = v.findViewById(R.id.btnLoadMore);
            return holder;
        }
        return null;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the image on recycle stops a load still in flight from landing in the view once
        // it is reused for another row.
        if (holder instanceof ItemViewHolder2) {
            ImageView iv = ((ItemViewHolder2) holder).shapeImage;
            ((ImageLoader2) this.imageLoader).clearImage(iv);
        }
    }

}
