package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Card of a downloaded font family (ob_font_card_download): drag handle, expand arrow, name, font
 * count and the expandable list of its fonts; FontAdapter sets the views.
 */
public final class FontFamilyHolder extends RecyclerView.ViewHolder {
    /**
     * Null until FontAdapter sets them.
     */
    public ImageView thumb, indicator;
    public TextView nameText, sizeText;
    public LinearLayout expandable;
    public RecyclerView childList;

    public FontFamilyHolder(View view) {
        super(view);
    }
}
