/*
 * Row holder that looks up the pro label image and the gradient card view once, in its
 * constructor, so binding code can reuse them. imageView is not looked up here and stays null
 * until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

public final class ThumbViewHolder extends RecyclerView.ViewHolder {
    public final ImageView proLabelView;
    public final CardView cardGradientView;
    /** The video thumbnail of the thumb strip (set by its adapter). */
    public ImageView imageView;

    public ThumbViewHolder(View view) {
        super(view);
        proLabelView = (ImageView) view.findViewById(R.id.proLabel);
        cardGradientView = (CardView) view.findViewById(R.id.cardGradient);
    }
}
