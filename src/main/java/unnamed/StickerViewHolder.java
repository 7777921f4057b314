/*
 * Holds the views of one sticker grid cell: a shimmer placeholder, progress bar, thumbnail and
 * preview images, pro and free tags, and the card. It also keeps a reference to the owning
 * ImageListAdapter. Every view is looked up once, when the holder is built, so bind code can set
 * images and visibility without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.invitationcardmaker.videomaker.R;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final ImageListAdapter adapter;
    public final ImageView freeTag;
    public final ImageView proTag;
    public final ProgressBar progressBar;
    public final ImageView stickerPreview;
    public final ImageView stickerThumb;
    public final ShimmerFrameLayout shimmerContainer;
    public final CardView cardView;

    public StickerViewHolder(ImageListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.stickerThumb = view.findViewById(R.id.stickerThumb);
        this.stickerPreview = view.findViewById(R.id.stickerPreview);
        this.proTag = (ImageView) view.findViewById(R.id.ic_pro_tag);
        cardView = view.findViewById(R.id.mainCardView);

        this.freeTag = (ImageView) view.findViewById(R.id.freeTag);
        // The branding logo is looked up but not stored in a field, so it is not available after
        // construction.
        final ImageView brandingLogo = (ImageView) view.findViewById(R.id.imgBrandingLogo);
        AppState.getInstance().getClass();
    }
}
