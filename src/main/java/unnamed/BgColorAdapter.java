/*
 * Shows a RecyclerView list in which a null entry in the colors list becomes a static-options row
 * and every other entry becomes a color swatch. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder paints each row against
 * selectedPosition, the only selection state. setSelectedColor maps a color to that position.
 * updateSelectionBackground repaints the selected row through the RecyclerView stored in
 * onAttachedToRecyclerView, so it does nothing before the adapter is attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class BgColorAdapter extends RecyclerView.Adapter {

    /**
     * Equals the value getItemViewType returns for non-null entries and the viewType that
     * onCreateViewHolder turns into a swatch; static-option rows use 1.
     */
    public static final int VIEW_TYPE_COLOR = 0;

    public final ArrayList colors;
    public final Context context;
    public final RotateListener listener;
    /**
     * Adapter position of the highlighted row, where -1 means none; starting at 0 highlights the
     * first row until setSelectedColor runs.
     */
    public int selectedPosition = 0;
    public final AnalyticsEvent settings;
    public RecyclerView recyclerView;

    public BgColorAdapter(Activity activity, ArrayList colors, RotateListener listener) {
        this.listener = listener;
        this.context = activity;
        this.colors = colors;
        AppState appState = AppState.getInstance();
        this.settings = appState.analyticsEvent;
    }

    /**
     * Acts only on a row that is laid out: findViewHolderForAdapterPosition yields null for an
     * off-screen position, neither type check then matches, and nothing changes.
     */
    public static void updateSelectionBackground(BgColorAdapter adapter) {
        int selectedPos = adapter.selectedPosition;
        if (selectedPos < 0 || adapter.recyclerView == null) return;
        RecyclerView.ViewHolder baseHolder =
                adapter.recyclerView.findViewHolderForAdapterPosition(selectedPos);
        if (baseHolder instanceof StaticOptionHolder) {
            StaticOptionHolder staticHolder = (StaticOptionHolder) baseHolder;
            staticHolder.selectionBorder.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border_white_2_radius);
            int id = Drawables.ob_cs_bkg_pattern_border_disselected;
            staticHolder.patternBorder.setBackgroundResource(id);
        } else {
            if (baseHolder instanceof ColorItemHolder) {
                ColorItemHolder colorHolder = (ColorItemHolder) baseHolder;
                colorHolder.patternBorder.setBackgroundResource(Drawables.ob_cs_bkg_pattern_border_disselected);
                int id = Drawables.ob_cs_select_bkg_pattern_border_white_2_radius;
                colorHolder.selectionBorder.setBackgroundResource(id);
                colorHolder.checkIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only sets the field, so bound rows keep their look until rebound. Null clears the selection
     * to -1, 9999 picks position 0, and any other color picks its index; for example [null, RED,
     * BLUE] with BLUE gives 2, and a color not in the list gives -1 from indexOf.
     */
    public final void setSelectedColor(Integer color) {
        if (color == null) {
            this.selectedPosition = -1;
        } else if (color == 9999) {
            this.selectedPosition = 0;
        } else {
            this.selectedPosition = this.colors.indexOf(color);
        }
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null entry yields 1, the static-options type; any color yields 0.
        return this.colors.get(position) == null ? 1 : 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders built for view type 0 are ColorItemHolders, so this branch serves the color
        // entries and the else branch serves the null ones.
        if (holder instanceof ColorItemHolder) {
            ColorItemHolder colorItemHolder = (ColorItemHolder) holder;
            Integer color = (Integer) this.colors.get(position);
            colorItemHolder.colorCard.setCardBackgroundColor(color);
            // The selected swatch gets the plain selection border and a visible check. Every other
            // swatch gets the white rounded border, the default pattern border and a hidden check,
            // so a recycled holder drops a stale check mark.
            if (this.selectedPosition == position) {
                colorItemHolder.selectionBorder.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border);
                colorItemHolder.patternBorder.setBackgroundResource(Drawables.ob_cs_bkg_pattern_border_disselected);
                colorItemHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                colorItemHolder.selectionBorder.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border_white_2_radius);
                colorItemHolder.checkIcon.setVisibility(View.GONE);
                colorItemHolder.patternBorder.setBackgroundResource(Drawables.ob_cs_bkg_pattern_border_default);
            }
            // The listener is rebuilt on each bind so that it carries this row's current position
            // and holder; swatches pass 3 and the static row passes 4.
            colorItemHolder.itemView.setOnClickListener(new AdClickListener(this, position, colorItemHolder,3));
        } else {
            StaticOptionHolder staticOptionHolder = (StaticOptionHolder) holder;
            // Together the branches show the badge and its overlay only when hideStaticOptions is
            // false and showStaticOptions is true; when hideStaticOptions is true, the inner check
            // hides them.
            if (!AppState.getInstance().hideStaticOptions) {
                if (AppState.getInstance().showStaticOptions) {
                    staticOptionHolder.badgeView.setVisibility(View.VISIBLE);
                    staticOptionHolder.badgeOverlay.setVisibility(View.VISIBLE);
                } else {
                    staticOptionHolder.badgeView.setVisibility(View.GONE);
                    staticOptionHolder.badgeOverlay.setVisibility(View.GONE);
                }
            } else {
                if (!AppState.getInstance().hideStaticOptions) {
                    staticOptionHolder.badgeView.setVisibility(View.VISIBLE);
                    staticOptionHolder.badgeOverlay.setVisibility(View.VISIBLE);
                } else {
                    staticOptionHolder.badgeView.setVisibility(View.GONE);
                    staticOptionHolder.badgeOverlay.setVisibility(View.GONE);
                }
            }
            if (this.selectedPosition == position) {
                staticOptionHolder.selectionBorder.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border);
                int id = Drawables.ob_cs_bkg_pattern_border_disselected;
                staticOptionHolder.patternBorder.setBackgroundResource(id);
            } else {
                staticOptionHolder.selectionBorder.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border_white_2_radius);
                int id = Drawables.ob_cs_bkg_pattern_border_default;
                staticOptionHolder.patternBorder.setBackgroundResource(id);
            }
            // The two buttons get listeners that differ only in the 0 or 1 argument, while the row
            // itself gets the position-bound AdClickListener.
            staticOptionHolder.secondaryButton.setOnClickListener(new ShapeMenuClickListener(this, 0));
            AdClickListener clickListener =
                    new AdClickListener(this, position, staticOptionHolder,4);
            staticOptionHolder.optionView.setOnClickListener(clickListener);
            ShapeMenuClickListener shapeListener = new ShapeMenuClickListener(this, 1);
            staticOptionHolder.primaryButton.setOnClickListener(shapeListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_cs_bg_color_list, null);
            return new ColorItemHolder(view);
        } else {
            AppState.getInstance().getClass();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shape_bg_static_options, null);
            return new StaticOptionHolder(view);
        }
    }
}
