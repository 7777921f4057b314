package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One swatch of SlateColorAdapter: the card whose background marks the selection and, inside
 * it, the colour view.
 */
public final class SwatchViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final View colorView;

    public SwatchViewHolder(CardView cardView, View colorView) {
        // cardView is the item's root view, and colorView is a view inside it.
        super(cardView);
        this.cardView = cardView;
        this.colorView = colorView;
    }
}
