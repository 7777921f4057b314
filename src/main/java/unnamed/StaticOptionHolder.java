package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

/**
 * First row of BgColorAdapter (shape_bg_static_options): the "no colour" tile with its borders,
 * the canvas eyedropper and the colour picker with their pro badges.
 */
public final class StaticOptionHolder extends RecyclerView.ViewHolder {
    public final View selectionBorder;
    public final View patternBorder;
    /** The "no colour" tile. */
    public final View optionView;
    /** The eyedropper (menu option 1). */
    public final View secondaryButton;
    /** The colour picker (menu option 2). */
    public final View primaryButton;
    public final View badgeView;
    public final View badgeOverlay;

    /**
     * Views are looked up once per holder so binding can reuse them. findViewById gives null for
     * an id missing from the inflated row.
     */
    public StaticOptionHolder(View view) {
        super(view);
        this.selectionBorder = view.findViewById(R.id.laySelectColor);
        this.patternBorder = view.findViewById(R.id.layDefaultBorder);
        this.optionView = view.findViewById(R.id.cardNoColor);
        this.secondaryButton = view.findViewById(R.id.cardCanvasColorPicker);
        this.primaryButton = view.findViewById(R.id.cardColorPicker);
        // The pro badges are separate views, proLabel and proLabelColorPicker, each shown or
        // hidden on its own.
        this.badgeView = view.findViewById(R.id.proLabel);
        this.badgeOverlay = view.findViewById(R.id.proLabelColorPicker);
    }
}
