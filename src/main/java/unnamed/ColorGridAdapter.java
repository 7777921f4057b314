/*
 * Builds each 40 dp cell in code: a CardView holds an image filled with the colour and a border
 * overlay on top. Binding paints the colour and shows the selected background and overlay only at
 * selectedPosition. Taps are handed to a CellClickListener that is given this adapter and the
 * holder.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

/**
 * Grid of a colour picker page's preset colours ("#..." strings); a tap (CellClickListener 3)
 * marks the colour and applies it to the page that listener (a ShapeSelectListener) targets.
 */
public final class ColorGridAdapter extends RecyclerView.Adapter<ColorViewHolder2> {
    public final ArrayList colors;
    public final ShapeSelectListener listener;
    public RecyclerView recyclerView;
    /**
     * -1 means no colour is selected.
     */
    public int selectedPosition = -1;

    public ColorGridAdapter(ArrayList colors, ShapeSelectListener listener) {
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public ColorViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is 40 dp square; for example, at density 2.75 that is 110 px.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        CardView card = new CardView(parent.getContext());
        card.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ColorViewHolder2 holder = new ColorViewHolder2(card);
        holder.cardView = card;
        holder.imageView = new ImageView(parent.getContext());
        holder.overlayView = new ImageView(parent.getContext());
        holder.overlayView.setImageResource(R.drawable.ob_cs_select_border);
        FrameLayout.LayoutParams fill = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        card.addView(holder.imageView, fill);
        // A separate copy of the params, so each child owns its own LayoutParams.
        card.addView(holder.overlayView, new FrameLayout.LayoutParams(fill));
        return holder;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder2 holder, int position) {
        boolean selected = position == selectedPosition;
        // Each entry must be a String that Color.parseColor accepts. Anything else throws
        // ClassCastException or IllegalArgumentException.
        holder.imageView.setBackgroundColor(Color.parseColor((String) colors.get(position)));
        holder.cardView.setBackgroundResource(selected ? R.drawable.ob_color_picker_select_border : R.drawable.ob_color_picker_selectborder_transperant);
        holder.overlayView.setVisibility(selected ? View.VISIBLE : View.GONE);
        // A new listener is created on every bind, so it always holds this holder and the current
        // adapter state.
        holder.itemView.setOnClickListener(new CellClickListener(3, this, holder));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
