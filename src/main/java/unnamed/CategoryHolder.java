package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** A category row of the audio picker's list: the progress bar, background and overlay of its thumbnail (SwitchCallback 1 once the image is in). */
public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final View backgroundView;
    public final View overlayView;

    /**
     * The adapter passes the views in ready-made; none is looked up here.
     */
    public CategoryHolder(View itemView, ProgressBar progressBar, View backgroundView, View overlayView) {
        super(itemView);
        this.progressBar = progressBar;
        this.backgroundView = backgroundView;
        this.overlayView = overlayView;
    }
}
