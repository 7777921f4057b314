/*
 * Shows the audio catalogs as a grid of cards. The public fields (list, image loader, card size,
 * click listener) are read as rows are created and bound, so they must be set beforehand. A tapped
 * card hands its current position, catalog id and name to the listener.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

/**
 * Grid of the audio catalogs (DownloadCatalogItem): a thumbnail card of itemWidth x itemHeight
 * with the catalog name; a tap reports position, catalog id and name to clickListener. kind tells
 * the two category screens apart (0 download list, 1 picker tab); both show the same cards.
 */
public final class AudioCategoryAdapter extends RecyclerView.Adapter<AudioCategoryAdapter.Holder> {
    public final int kind;
    public float itemWidth;
    public float itemHeight;
    public Activity activity;
    public ArrayList catalogList;
    public ImageLoader2 imageLoader;
    public ItemClickListener6 clickListener;

    public AudioCategoryAdapter(int kind) {
        this.kind = kind;
    }

    /** The card's views. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameText;

        public Holder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imgCategory);
            this.nameText = view.findViewById(R.id.txtCategoryName);
        }
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as empty, so the grid shows no cards instead of failing.
        return this.catalogList == null ? 0 : this.catalogList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_item_audio_category, parent, false);
        // The card keeps its layout size unless both dimensions are positive. The floats are
        // truncated, so 180.7 x 240.9 gives 180 x 240 px.
        if (this.itemWidth > 0.0f && this.itemHeight > 0.0f) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) this.itemWidth;
            params.height = (int) this.itemHeight;
            view.setLayoutParams(params);
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Each element is cast to DownloadCatalogItem, so the list must hold only those.
        DownloadCatalogItem item = (DownloadCatalogItem) this.catalogList.get(position);
        holder.nameText.setText(item.getName() != null ? item.getName() : "");
        // The thumbnail is preferred, and the compressed image is used only when the thumbnail is
        // null. Nothing is loaded for an empty or missing URL, or when no loader is set.
        String image = item.getThumbnailImg() != null ? item.getThumbnailImg() : item.getCompressedImg();
        if (this.imageLoader != null && image != null && !image.isEmpty()) {
            this.imageLoader.loadImageNoTransform(holder.imageView, image, null);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it follows inserts and moves made since
            // binding. A catalog without an id is not reported.
            Integer catalogId = item.getCatalogId();
            if (this.clickListener != null && catalogId != null) {
                this.clickListener.onItemClick(holder.getBindingAdapterPosition(), catalogId, item.getName());
            }
        });
    }
}
