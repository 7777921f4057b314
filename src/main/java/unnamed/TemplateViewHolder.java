/*
 * Finds a design card's views once and keeps them for binding. Several fields are second names for
 * the same object: hapticCard is cardView, sampleImage is placeholder and aspectHelper is
 * sizeHelper, so a change made through one shows through the other. bindSample records the path,
 * and when the path is null or empty it shows the placeholder and its holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hapticfeedback.HapticCardView;
import com.invitationcardmaker.videomaker.R;

/** A saved design card of CardAdapter (variant 1, layout card_mydesign_img). */
public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final CardAdapter adapter;
    public final HapticCardView cardView;
    public final HapticCardView hapticCard;
    public final ImageView image;
    public final View sampleHolder;
    public final ImageView placeholder;
    public final ImageView sampleImage;
    public final TextView sampleLabel;
    public final View previewBadge;
    public final View freeBadge;
    /**
     * A single CardSizer, built over the root view and the card, serves both size fields.
     */
    public final CardSizer sizeHelper;
    public final CardSizer aspectHelper;

    public TemplateViewHolder(CardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cardView = view.findViewById(R.id.layCard);
        this.hapticCard = cardView;
        this.image = view.findViewById(R.id.imgSample);
        this.sampleHolder = view.findViewById(R.id.laySampleHolder);
        this.placeholder = view.findViewById(R.id.imgPlaceholder);
        this.sampleImage = placeholder;
        this.sampleLabel = view.findViewById(R.id.txtSampleLabel);
        this.previewBadge = view.findViewById(R.id.txtPreview);
        this.freeBadge = view.findViewById(R.id.proLabel);
        this.sizeHelper = new CardSizer(view, cardView);
        this.aspectHelper = sizeHelper;
    }

    /** The image path of the bound design; without one the placeholder stays on the card. */
    public String samplePath;

    /**
     * Visibility changes only for a missing path; null and empty paths are treated alike, and a
     * non-empty path only updates samplePath.
     */
    public void bindSample(String path) {
        this.samplePath = path;
        if (path == null || path.isEmpty()) {
            sampleHolder.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.VISIBLE);
        }
    }
}
