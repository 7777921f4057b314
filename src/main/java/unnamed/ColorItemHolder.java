package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

/**
 * A colour swatch of BgColorAdapter (ob_cs_bg_color_list): the colour card, its selection and
 * default borders, and the check mark.
 */
public final class ColorItemHolder extends RecyclerView.ViewHolder {
    public final CardView colorCard;
    public final View selectionBorder;
    public final View patternBorder;
    public final ImageView checkIcon;

    /**
     * Each id must be in the layout; a missing one leaves its field null.
     */
    public ColorItemHolder(View view) {
        super(view);
        this.colorCard = view.findViewById(R.id.cardColor);
        this.selectionBorder = view.findViewById(R.id.laySelectColor);
        this.patternBorder = view.findViewById(R.id.layDefaultBorder);
        this.checkIcon = view.findViewById(R.id.imgSelectRight);
    }
}
