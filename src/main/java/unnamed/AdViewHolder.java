package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticTextView;

/** Row of an in-house ad (card_inhouse_ad) in EditorState's ad list; EditorState fills the views. */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public HapticImageView imageView;
    public HapticTextView btnInstall;
    public ProgressBar progressBar;

    /**
     * No views are looked up here, so the fields stay null until set.
     */
    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
