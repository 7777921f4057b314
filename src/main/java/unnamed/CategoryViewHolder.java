package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the downloadable music categories: the name over a gradient background. The adapter
 * fills the views.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public RelativeLayout categoryLayout;

    /**
     * nameText and categoryLayout stay null until the adapter assigns them.
     */
    public CategoryViewHolder(View view) {
        super(view);
    }
}
