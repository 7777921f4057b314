/*
 * Builds each swatch in code as a square CardView holding a plain colour view inset by a border,
 * so the card's own background shows as a frame around the colour. Binding paints the colour from
 * colors, picks the frame colour by comparing the position with selectedPosition, and attaches a
 * CellClickListener of kind 0 that handles the tap. selectedPosition starts at -1, so no card is
 * framed in selectedColor until it is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Row of solid colour swatches (Integer colours): the selected card is drawn in selectedColor, the
 * others in normalColor; a tap (CellClickListener 0) reports the colour to the listener.
 */
public final class SlateColorAdapter extends RecyclerView.Adapter<SwatchViewHolder> {
    /**
     * Each entry must be an Integer colour; onBindViewHolder casts and unboxes it.
     */
    public final ArrayList colors;
    public final ColorSelectionListener listener;
    public final int normalColor;
    public final int selectedColor;
    /**
     * Set in onAttachedToRecyclerView; null until the adapter is attached to a list.
     */
    public RecyclerView recyclerView;
    public int selectedPosition = -1;
    public View selectedView;

    public SlateColorAdapter(ArrayList colors, ColorSelectionListener listener, int normalColor, int selectedColor) {
        this.colors = colors;
        this.listener = listener;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public SwatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 48 dp in pixels; at density 3.0 this is 144 px, and border is 144 / 12 = 12 px.
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        int border = size / 12;
        CardView card = new CardView(parent.getContext());
        card.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        View colorView = new View(parent.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The margin leaves a ring of the card background visible around the colour view; that
        // ring is what shows normalColor or selectedColor.
        params.setMargins(border, border, border, border);
        card.addView(colorView, params);
        return new SwatchViewHolder(card, colorView);
    }

    @Override
    public void onBindViewHolder(SwatchViewHolder holder, int position) {
        holder.colorView.setBackgroundColor((Integer) colors.get(position));
        holder.cardView.setCardBackgroundColor(position == selectedPosition ? selectedColor : normalColor);
        // A new listener is set on every bind, so it carries the holder now bound to this position
        // rather than one from an earlier bind.
        holder.itemView.setOnClickListener(new CellClickListener(0, this, holder));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
