/*
 * Builds one FrameLayout per cell holding two children: the sticker image first, then a lock badge
 * in the top end corner. onBindViewHolder relies on that order. Binding loads the compressed
 * image, falling back to the original, and hides the lock once the sticker is open. A tap sends
 * the original image, falling back to the compressed one, as an absolute URL.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

/**
 * Grid of a catalog's stickers (BgImage items, images under RESOURCE_BASE_URL): square cells of
 * itemWidth; a locked sticker shows a lock; a tap reports the position and the sticker's image
 * URL to listener.onItemClick(position, url).
 */
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Untyped list; every element is cast to BgImage when it is bound or clicked.
     */
    public ArrayList items = new ArrayList();
    public ImageLoader2 imageLoader;
    public float itemWidth;
    public float itemHeight;
    /** The whole catalog is open (free catalog, premium user or unlocked before). */
    public boolean isFree;
    public ItemCheckListener listener;

    /** A relative image name is served from RESOURCE_BASE_URL. */
    public static String imageUrl(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http://") || name.startsWith("https://") || name.startsWith("file://")) {
            return name;
        }
        return ApiEndpoints.RESOURCE_BASE_URL + name;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        // A width of zero or less means wrap content. The height follows the width unless
        // itemHeight is positive, so itemWidth 200.7 with itemHeight 0 gives a 200 by 200 cell.
        int side = itemWidth > 0 ? (int) itemWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        cell.setLayoutParams(new RecyclerView.LayoutParams(side, itemHeight > 0 ? (int) itemHeight : side));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView lock = new ImageView(parent.getContext());
        lock.setImageResource(R.drawable.ic_editor_lock);
        cell.addView(lock, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BgImage sticker = (BgImage) items.get(position);
        FrameLayout cell = (FrameLayout) holder.itemView;
        ImageView image = (ImageView) cell.getChildAt(0);
        // The smaller compressed image serves as the thumbnail when the item has one.
        String thumbnail = sticker.getCompressedImg() != null ? sticker.getCompressedImg() : sticker.getOriginalImg();
        if (imageLoader != null) {
            imageLoader.loadImageSimple(image, imageUrl(thumbnail), null);
        }
        // A sticker is open when any one of these holds: the whole catalog is free, the user is
        // premium, the item's own isFree equals 1, or its position string is recorded as unlocked.
        boolean open = isFree || PremiumManager.getInstance().isPremium() || (sticker.getIsFree() != null && sticker.getIsFree() == 1)
                || StickerListFragment.isStickerUnlocked(String.valueOf(position));
        cell.getChildAt(1).setVisibility(open ? android.view.View.GONE : android.view.View.VISIBLE);
        cell.setOnClickListener(view -> {
            // The position is read at click time, because items may have moved since binding.
            // NO_POSITION, meaning the row is being removed, is ignored.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && listener != null) {
                BgImage chosen = (BgImage) items.get(at);
                // Prefers the original full image, the reverse of the thumbnail choice above.
                listener.onItemClick(at, imageUrl(chosen.getOriginalImg() != null ? chosen.getOriginalImg() : chosen.getCompressedImg()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
