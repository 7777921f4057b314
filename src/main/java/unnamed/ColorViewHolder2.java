/*
 * RecyclerView holder for a colour item with image, overlay and card view fields, all of which the
 * constructor leaves null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder2 extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public ImageView overlayView;
    public CardView cardView;

    public ColorViewHolder2(View view) {
        super(view);
    }

}
