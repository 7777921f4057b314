package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

/**
 * One tile of PatternListAdapter (ob_cs_bg_pattern_list): the pattern thumbnail inside its
 * default and selected borders, and the check mark.
 */
public final class ShapeViewHolder extends RecyclerView.ViewHolder {
    public final PatternListAdapter owner;
    /** layDefaultBorder: the outer border (default / deselected). */
    public final View outerBorder;
    public final View defaultBorder;
    /** laySelectPattern: the inner border that shows the selection. */
    public final View frameView;
    public final View selectedBorder;
    /** layPattern: hidden when the item has no thumbnail. */
    public final View imageContainer;
    public final ImageView thumbnailView;
    public final ImageView clickTarget;
    public final ImageView selectedIcon;
    public final ImageView checkIcon;
    /** progressBar: shown while the thumbnail loads. */
    public final View loadingView;

    /**
     * findViewById returns null for an id the inflated layout lacks, and that field then stays
     * null.
     */
    public ShapeViewHolder(PatternListAdapter owner, View view) {
        super(view);
        this.owner = owner;
        // Each assignment sets two fields to the same view, so the names of a pair are
        // interchangeable.
        this.outerBorder = this.defaultBorder = view.findViewById(R.id.layDefaultBorder);
        this.frameView = this.selectedBorder = view.findViewById(R.id.laySelectPattern);
        this.imageContainer = view.findViewById(R.id.layPattern);
        // The thumbnail is also the click target; there is no separate tap view.
        this.thumbnailView = this.clickTarget = view.findViewById(R.id.imgPattern);
        // selectedIcon and checkIcon are one view; showing one shows the other.
        this.selectedIcon = this.checkIcon = view.findViewById(R.id.imgSelectRight);
        this.loadingView = view.findViewById(R.id.progressBar);
    }
}
