package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The category cards of FilterFragment: each shown category (filteredItems, a search result of
 * items) is its name on one of the gradient backgrounds, chosen by the category's gradient id.
 */
public final class FilterableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Every category (the fragment's own list). */
    public ArrayList items;
    /** The categories shown: all of items, or those matching the search. */
    public ArrayList filteredItems;
    /**
     * Gradient drawables; a category picks one by its gradient id.
     */
    public ArrayList backgrounds;
    /** onItemClick(position, category) on a tap; onItemChecked(0, noMatch) after a search. */
    public ItemCheckListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return filteredItems == null ? 0 : filteredItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        CardView card = new CardView(parent.getContext());
        // Each card is 80 dp high, with 12 dp side and 6 dp vertical margins.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * density));
        params.setMargins((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        card.setLayoutParams(params);
        card.setRadius(8 * density);
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        name.setTextColor(Color.WHITE);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(name, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The name TextView is child 0 of the card; onBindViewHolder relies on this.
        return new RecyclerView.ViewHolder(card) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NamedItem item = (NamedItem) filteredItems.get(position);
        TextView name = (TextView) ((CardView) holder.itemView).getChildAt(0);
        name.setText(item.getName());
        if (backgrounds != null && !backgrounds.isEmpty()) {
            // The id wraps around the list, so id 7 with 5 backgrounds picks index 2.
            Drawable gradient = (Drawable) backgrounds.get(Math.abs(item.getGradient_id()) % backgrounds.size());
            // A mutated copy, so the cards do not share drawable state.
            name.setBackground(gradient.getConstantState().newDrawable().mutate());
        }
        holder.itemView.setOnClickListener(v -> {
            // Position read at tap time, because it may have moved since binding.
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(at, filteredItems.get(at));
            }
        });
    }
}
