package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** A track row of the audio picker's list: the progress bar, background and overlay of its thumbnail (SwitchCallback 2 once the image is in). */
public final class TrackHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final View backgroundView;
    public final View overlayView;

    public TrackHolder(View itemView, ProgressBar progressBar, View backgroundView, View overlayView) {
        super(itemView);
        this.progressBar = progressBar;
        this.backgroundView = backgroundView;
        this.overlayView = overlayView;
    }
}
