/*
 * Holds a media row's badge, two progress bars, thumbnail and two text views. The constructor
 * binds none of them, so each one stays null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView badge;
    public ProgressBar loadingBar;
    public ProgressBar progressBar;
    public ImageView thumbnail;
    public TextView titleView;
    public TextView subtitleView;

    public MediaItemViewHolder(View view) {
        super(view);
    }
}
