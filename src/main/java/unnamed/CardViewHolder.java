/*
 * RecyclerView row holder with a card and three text fields; the constructor sets none of them, so
 * callers must assign them after creation.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView durationView;

    public CardViewHolder(View view) {
        super(view);
    }
}
