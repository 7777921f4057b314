/*
 * Caches the views of one gradient tile so a RecyclerView adapter can bind the tile without
 * repeating the lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

public final class GradientViewHolder extends RecyclerView.ViewHolder {
    public final ImageView gradientImage;
    public final RelativeLayout selectGradientLayout;
    public final ImageView selectedCheck;
    public final ImageView proBadge;
    public final CardView mainCard;
    public final RelativeLayout defaultBorderLayout;

    /**
     * Looks up each child once by id in the row view. An id missing from the inflated layout
     * leaves its field null, and the final fields cannot be reassigned later.
     */
    public GradientViewHolder(View view) {
        super(view);
        this.gradientImage = (ImageView) view.findViewById(R.id.layGradient);
        this.selectGradientLayout = (RelativeLayout) view.findViewById(R.id.laySelectGradient);
        this.selectedCheck = (ImageView) view.findViewById(R.id.imgSelectRight);
        this.proBadge = (ImageView) view.findViewById(R.id.proLabel);
        this.mainCard = (CardView) view.findViewById(R.id.mainGradient);
        this.defaultBorderLayout = (RelativeLayout) view.findViewById(R.id.layDefaultBorder);
    }
}
