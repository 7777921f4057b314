package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ImageViewHolder - For each item in recyclerview
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor; it stays null until assigned elsewhere.
     */
    public AppCompatImageView appCompatImageView;

    /**
     * @param itemView - Layout View
     */
    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
