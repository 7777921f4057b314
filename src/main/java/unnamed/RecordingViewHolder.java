package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the saved voice recordings: title, date and duration on a swipeable card. The adapter
 * fills the views.
 */
public final class RecordingViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView dateView;
    public TextView durationView;
    public CardView cardView;

    /**
     * The view fields stay null here until the adapter fills them.
     */
    public RecordingViewHolder(View view) {
        super(view);
    }
}
