package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of one font (card_font_item); FontAdapter sets nameText.
 */
public final class FontItemHolder extends RecyclerView.ViewHolder {
    /**
     * Null until FontAdapter sets it.
     */
    public TextView nameText;

    public FontItemHolder(View view) {
        super(view);
    }
}
