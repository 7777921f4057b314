/*
 * Wraps one gallery cell's item view; the constructor leaves cell null, so it is assigned
 * separately.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.obgallarylib.widget.SquareRelativeLayout;

/**
 * Holder of one gallery cell.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public SquareRelativeLayout cell;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
