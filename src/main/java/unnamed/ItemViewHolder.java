/*
 * RecyclerView row holder with public title, subtitle and card view fields, which the constructor
 * leaves null for callers to assign.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView subtitleText;
    public CardView cardView;

    public ItemViewHolder(View v) {
        super(v);
    }
}
