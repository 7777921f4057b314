/*
 * A RecyclerView holder with one thumbnail and five text fields. The constructor leaves all six
 * null, so whoever creates it must assign them before binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbView;
    public TextView labelView;
    public TextView titleView;
    public TextView durationView;
    public TextView overlayView;
    public TextView subtitleView;

    /**
     * Only passes the view to the superclass. No child views are looked up here.
     */
    public TextItemViewHolder(View view) {
        super(view);
    }
}
