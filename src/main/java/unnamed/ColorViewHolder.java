package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

/**
 * A gradient preset of the colour picker dialog's list (GradientColorAdapter,
 * ob_color_picker_coll_card_gradient): the gradient swatch, its selection border, check mark and
 * pro lock.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final GradientColorAdapter adapter;
    public final ImageView colorView;
    public final View borderView;
    public final ImageView checkIcon;
    public final ImageView lockIcon;
    /**
     * Not assigned in the constructor, so it stays null until set from outside.
     */
    public GradientDrawable gradientDrawable;

    /**
     * The view must hold all four ids; findViewById returns null for a missing one, and a missing
     * layGradient fails just below.
     */
    public ColorViewHolder(GradientColorAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.colorView = view.findViewById(R.id.layGradient);
        this.borderView = view.findViewById(R.id.laySelectGradient);
        this.checkIcon = view.findViewById(R.id.imgSelectRight);
        this.lockIcon = view.findViewById(R.id.proLabel);
        // The swatch is the view's background; the loading placeholder would cover it.
        this.colorView.setImageDrawable(null);
    }
}
