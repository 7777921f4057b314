/*
 * RecyclerView holder for ShapeListAdapter rows. It resolves the shape image, pro tag, main layout
 * and progress bar once, so binding reuses them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final RelativeLayout mainLayout;
    public final ProgressBar progressBar;
    public final ShapeListAdapter owner;
    public final ImageView shapeImage;
    public final ImageView proTagImage;

    /**
     * Each view comes from the row layout by id; a missing id leaves that field null.
     */
    public ItemViewHolder2(final ShapeListAdapter owner, final View view) {
        super(view);
        this.owner = owner;
        this.shapeImage = view.findViewById(R.id.imgShape);
        this.proTagImage = view.findViewById(R.id.proTag);
        this.mainLayout = view.findViewById(R.id.mainView);
        this.progressBar = view.findViewById(R.id.progressBar);
        final CardView cardView = view.findViewById(R.id.mainCardView);
    }
}
