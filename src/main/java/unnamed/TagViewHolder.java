/*
 * Plain RecyclerView holder that only wraps the given item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TagViewHolder extends RecyclerView.ViewHolder {

    public TagViewHolder(View itemView) {
        super(itemView);
    }
}
