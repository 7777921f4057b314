/*
 * Shows each suggestion as a tappable text view whose selected state mirrors its membership in
 * selectedItems. Binding sets the text and the state. A tap toggles the item's membership and
 * updates the tapped view, so selectedItems ends up holding the user's picks in the order they
 * were first tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

/**
 * Feedback suggestion chips of the hope rating sheet; a tap selects or clears a suggestion.
 */
public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.Holder> {
    public ArrayList items = new ArrayList();
    public final ArrayList selectedItems = new ArrayList();

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_item_rate_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        holder.text.setText(String.valueOf(item));
        // The state is set on every bind because a recycled holder still shows the selected state
        // of its previous row.
        holder.text.setSelected(selectedItems.contains(item));
        holder.text.setOnClickListener(v -> {
            // remove returns false when the item was not picked, so the item is added; a second
            // tap removes it. Matching uses equals, so equal items in the list share one
            // selection.
            if (!selectedItems.remove(item)) {
                selectedItems.add(item);
            }
            v.setSelected(selectedItems.contains(item));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View view) {
            super(view);
            text = (TextView) view;
        }
    }
}
