/*
 * Holds the views of one background card, each looked up once by id in the inflated row. It also
 * holds a CardSizer built from the row and its card view, and keeps the owning CardAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hapticfeedback.HapticCardView;
import com.invitationcardmaker.videomaker.R;

/** A background card of CardAdapter (variant 0, layout card_background). */
public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
    public final CardAdapter adapter;
    public final HapticCardView cardView;
    public final ImageView thumbnail;
    public final View thumbnailLayer;
    public final View freeBadge;
    public final CardSizer sizer;

    public BackgroundViewHolder(CardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cardView = view.findViewById(R.id.bgCardView);
        this.thumbnail = view.findViewById(R.id.bgImage);
        this.thumbnailLayer = view.findViewById(R.id.layThumbnail);
        // The view with id proLabel is kept under the name freeBadge.
        this.freeBadge = view.findViewById(R.id.proLabel);
        // CardSizer needs cardView, so that field is looked up first; a layout without bgCardView
        // hands it null.
        this.sizer = new CardSizer(view, cardView);
    }
}
