/*
 * Shows FontEntry rows as centred labels, each drawn in its own typeface, and tracks one selected
 * position that gets a light gray background. select marks a row by its path. A tap moves the
 * mark, redraws every row and passes that entry to the listener. The list is the owner's own
 * object: the owner refills it in place, and the notifyDataSetChanged in select redraws it.
 */
package unnamed;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Rows of the font panels: each font's name drawn in that font; the selected one is highlighted. */
public final class FontPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<FontEntry> fonts;
    public final ResultListener listener;
    public int selectedPosition = -1;

    public FontPanelAdapter(ArrayList<FontEntry> fonts, ResultListener listener) {
        this.fonts = fonts;
        this.listener = listener;
    }

    /** Marks the font at path, or nothing when it is not listed. */
    public void select(String path) {
        // The loop keeps going after a match, so if a path is listed twice the later row is
        // marked; -1 means no row is marked.
        selectedPosition = -1;
        for (int i = 0; i < fonts.size(); i++) {
            if (fonts.get(i).path.equals(path)) {
                selectedPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        label.setPadding(padding, padding, padding, padding);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontEntry font = fonts.get(position);
        TextView label = (TextView) holder.itemView;
        // The label is the file name without its folders or last extension, so
        // "fonts/Roboto-Bold.ttf" shows "Roboto-Bold"; dot > 0 keeps a name like ".hidden" whole.
        String name = font.path.substring(font.path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        label.setText(dot > 0 ? name.substring(0, dot) : name);
        label.setTypeface(font.typeface);
        label.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        label.setOnClickListener(view -> {
            // The position is read when the tap happens, because the position given at bind time
            // can be out of date after the list changes.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                selectedPosition = at;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onResult(fonts.get(at));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
