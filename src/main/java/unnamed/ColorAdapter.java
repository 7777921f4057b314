/*
 * Colours are kept as strings and parsed on every bind. Selection is a single index: a tap sets
 * it, redraws every row and reports the parsed colour to the listener. The click handler reads the
 * row's position at click time, not at bind time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

/**
 * List of colour swatches ("#RRGGBB" strings, ob_cs_bg_color_list rows); a tap marks the swatch
 * and reports its colour to the listener.
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.SwatchHolder> {
    public final Context context;
    public final ColorValueListener listener;
    public final int borderColor;
    public final int selectedBorderColor;
    public ArrayList colors = new ArrayList();
    /**
     * -1 means no swatch is selected. setColors does not change this index.
     */
    public int selectedPosition = -1;

    public ColorAdapter(Context context, ColorValueListener listener, int borderColor, int selectedBorderColor) {
        this.context = context;
        this.listener = listener;
        this.borderColor = borderColor;
        this.selectedBorderColor = selectedBorderColor;
    }

    public void setColors(ArrayList list) {
        // A null list becomes an empty list. The given list is kept by reference, and
        // notifyDataSetChanged is not called here, so the caller must refresh the view.
        colors = list != null ? list : new ArrayList();
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_cs_bg_color_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        int color = parse(colors.get(position));
        boolean selected = position == selectedPosition;
        holder.card.setCardBackgroundColor(color);
        holder.border.setBackgroundColor(selected ? selectedBorderColor : borderColor);
        holder.check.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the row is clicked, so a row that has moved since binding
            // still reports the right item. NO_POSITION occurs while a row is being removed.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = at;
            // A full refresh redraws both the previously selected row and the newly selected one.
            notifyDataSetChanged();
            if (listener != null) {
                listener.setProgressValue(parse(colors.get(at)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    private static int parse(Object hex) {
        // Color.parseColor throws IllegalArgumentException for a malformed string such as
        // "#12345", so every entry must be a valid colour.
        return Color.parseColor(ShareUtils.withHashPrefix(String.valueOf(hex)));
    }

    /** Row views of one swatch. */
    public static final class SwatchHolder extends RecyclerView.ViewHolder {
        /**
         * The card shows the colour, the border takes the selected or plain border colour, and the
         * check mark is visible only on the selected row.
         */
        public final CardView card;
        public final View border;
        public final View check;

        public SwatchHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cardColor);
            border = itemView.findViewById(R.id.laySelectColor);
            check = itemView.findViewById(R.id.imgSelectRight);
        }
    }
}
