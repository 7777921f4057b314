/*
 * Row holder whose title, image, progress bar, card and layout references are public and left null
 * by the constructor, so the creating adapter must assign them before binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;
    public LinearProgressIndicator progressBar;
    public CardView cardView;
    public RelativeLayout layout;

    public MediaViewHolder(View view) {
        super(view);
    }
}
