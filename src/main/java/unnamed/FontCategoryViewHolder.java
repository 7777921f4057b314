package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;
import com.talrono.obfontpicker.ui.view.ObFontMaxHeightLinearLayout;
import com.talrono.obfontpicker.ui.view.ObFontMyCardView;

/**
 * Card of a font catalog (ob_font_view_aspect_ratio_font_img): sample image, name, free and pro
 * labels, and the spinner or placeholder shown while the sample loads.
 */
public final class FontCategoryViewHolder extends RecyclerView.ViewHolder {
    /** The adapter that made this holder (null when the holder serves the search list). */
    public final FontCategoryAdapter adapter;
    /**
     * Every view is looked up once here, so binding does not search the layout again.
     */
    public final ObFontMaxHeightLinearLayout maxHeightLayout;
    public final ObFontMyCardView cardView;
    public final ImageView thumbView;
    public final TextView nameText;
    /**
     * A missing id in the inflated layout leaves that field null.
     */
    public final View proLabel, freeLabel, progressView, placeholderView;

    public FontCategoryViewHolder(FontCategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        maxHeightLayout = view.findViewById(R.id.obfontclickView);
        cardView = view.findViewById(R.id.obfontlayoutFHostFront);
        thumbView = view.findViewById(R.id.imgFontSample);
        nameText = view.findViewById(R.id.txtFontFamilyName);
        proLabel = view.findViewById(R.id.proLabel);
        freeLabel = view.findViewById(R.id.freeLabel);
        progressView = view.findViewById(R.id.progressBar);
        placeholderView = view.findViewById(R.id.shimmer_view_container);
    }
}
