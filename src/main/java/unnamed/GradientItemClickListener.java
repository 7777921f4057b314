/*
 * Taps are ignored until the adapter has an itemClickListener. A locked gradient only reaches
 * config.onItemClick. Otherwise the previously selected row loses its selected look if it is on
 * screen, the adapter records the new item and position, and this row gets the selected look. The
 * listener, cast to the crop activity, then applies the gradient and refreshes the shape before
 * every row is rebound.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * Tap on a gradient of GradientColorAdapter2: a locked gradient goes to the host's premium hook;
 * otherwise the selection moves to it and the crop screen takes it as background.
 */
public final class GradientItemClickListener implements View.OnClickListener {
    public final GradientColorAdapter2 adapter;
    public final int position;
    public final GradientColor gradient;
    public final GradientViewHolder holder;

    public GradientItemClickListener(GradientColorAdapter2 adapter, int position, GradientColor gradient, GradientViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.gradient = gradient;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        GradientColorAdapter2 adapter = this.adapter;
        if (adapter.itemClickListener == null) {
            return;
        }
        // A gradient counts as free only when getIsFree returns exactly 1. Any other value locks
        // it unless the app is purchased.
        if (!AppState.getInstance().isPurchased && gradient.getIsFree() != 1) {
            if (adapter.config != null) {
                adapter.config.onItemClick();
            }
            return;
        }
        RecyclerView recyclerView = adapter.recyclerView;
        // Tapping the already selected row, or having no selection (-1), skips the reset.
        // findViewHolderForAdapterPosition returns null for rows off screen, which get their look
        // again when rebound.
        if (recyclerView != null && adapter.selectedPosition >= 0 && adapter.selectedPosition != position) {
            RecyclerView.ViewHolder old = recyclerView.findViewHolderForAdapterPosition(adapter.selectedPosition);
            if (old instanceof GradientViewHolder) {
                GradientViewHolder oldHolder = (GradientViewHolder) old;
                oldHolder.selectGradientLayout.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border_white_2_radius);
                oldHolder.defaultBorderLayout.setBackgroundResource(Drawables.ob_cs_bkg_pattern_border_default);
                oldHolder.selectedCheck.setVisibility(View.GONE);
            }
        }
        adapter.selectedItem = gradient;
        adapter.selectedPosition = position;
        holder.selectGradientLayout.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border);
        holder.defaultBorderLayout.setBackgroundResource(Drawables.ob_cs_bkg_pattern_border_disselected);
        holder.selectedCheck.setVisibility(View.VISIBLE);
        // Assumes the item listener is the crop activity; any other listener type throws
        // ClassCastException here.
        ObCShapeMainActivity activity = (ObCShapeMainActivity) adapter.itemClickListener;
        activity.applyGradient(recyclerView, position, gradient);
        ObCShapeMainActivity.refreshShape(activity);
        // Rebinds every row, so rows restyled above or off screen end up matching
        // selectedPosition.
        adapter.notifyDataSetChanged();
    }
}
