/*
 * Row holder for StockAdapter that finds its menu button, progress bar, thumbnail, timer text and
 * card once in the constructor, so binding code reads fields instead of searching the view each
 * time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

public final class StickerViewHolder2 extends RecyclerView.ViewHolder {
    public final StockAdapter adapter;
    public final ImageView menuButton;
    public final ProgressBar progressBar;
    public final ImageView thumbnail;
    public final TextView timerText;
    public final CardView itemCard;

    /**
     * The view must come from a layout holding all five ids; findViewById returns null for any
     * that is missing.
     */
    public StickerViewHolder2(StockAdapter stockAdapter, View view) {
        super(view);
        this.adapter = stockAdapter;
        this.menuButton = (ImageView) view.findViewById(R.id.btnMenu);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.thumbnail = (ImageView) view.findViewById(R.id.stickerThumb);
        this.timerText = (TextView) view.findViewById(R.id.txtTimer);
        this.itemCard = (CardView) view.findViewById(R.id.tagItem);
    }
}
