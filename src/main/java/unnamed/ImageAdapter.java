/*
 * Binds a list in which a null entry shows an add tile and each File entry shows that image,
 * loaded through ImageLoader2. Cells are built in code with two view types: 1 for null and 0 for
 * images. Only image cells get an ImageViewHolder, which carries the view to load into and to
 * clear on recycle. Clicks reach ItemCheckListener with the adapter position at the moment of the
 * tap.
 */
package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

/**
 * The My Art grid of ImagePresenterBase: the null first item is the "add an image" cell, every other
 * item an image File. A tap on an image chooses it (CompleteListener kind 22), a long press asks
 * to delete it (onItemChecked) and a tap on the add cell goes to onItemClick(view, position).
 */
public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is raw: null entries become add cells, and every other entry is cast to File when
     * bound, so any other type throws ClassCastException.
     */
    public ArrayList items;
    public ImageLoader2 imageLoader;
    public ItemCheckListener clickListener;
    /** Cell size in pixels; 0 leaves the grid's own width and a square cell. */
    public float itemWidth;
    public float itemHeight;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This needs a non-null list; a null list reports zero items, so no position is asked for.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatImageView image = new AppCompatImageView(parent.getContext());
        int width = itemWidth > 0 ? (int) itemWidth : ViewGroup.LayoutParams.MATCH_PARENT;
        // With no height set, a cell is a third of the parent's width; a 1080 px parent, for
        // example, gives 360 px cells.
        int height = itemHeight > 0 ? (int) itemHeight : parent.getWidth() / 3;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, height);
        // The margin is 4 dp on each side, scaled by screen density: 4 px at density 1, 12 px at
        // density 3.
        int margin = (int) (4 * parent.getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        image.setLayoutParams(params);
        image.setBackgroundColor(Color.parseColor("#EEEEEE"));
        if (viewType == 1) {
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(android.R.drawable.ic_input_add);
            return new RecyclerView.ViewHolder(image) { };
        }
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageViewHolder holder = new ImageViewHolder(image);
        holder.appCompatImageView = image;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ImageViewHolder)) {
            holder.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    // The position is read when tapped, not when bound, so it follows any moves in
                    // the list.
                    clickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
            return;
        }
        File file = (File) items.get(position);
        if (imageLoader != null) {
            imageLoader.loadImageSimple(((ImageViewHolder) holder).appCompatImageView, android.net.Uri.fromFile(file).toString(), null);
        }
        holder.itemView.setOnClickListener(new CompleteListener(22, holder, this));
        holder.itemView.setOnLongClickListener(v -> {
            // A long press is skipped while the cell has no adapter position, such as during
            // removal. Returning true consumes the gesture, so no click follows it.
            if (clickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onItemChecked(holder.getBindingAdapterPosition(), Boolean.TRUE);
            }
            return true;
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ImageViewHolder && imageLoader != null) {
            // The recycled image view is handed to the loader's clearImage before the holder is
            // reused for another file.
            imageLoader.clearImage(((ImageViewHolder) holder).appCompatImageView);
        }
    }
}
