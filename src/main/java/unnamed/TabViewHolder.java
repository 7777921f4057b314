package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A font-family row of the font list: its own horizontal list of the family's fonts. */
public final class TabViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set here. It stays null until assigned after construction.
     */
    public RecyclerView innerRecyclerView;

    public TabViewHolder(View itemView) {
        super(itemView);
    }
}
