/*
 * Handles a click on one cell of the shape-crop pattern list. It acts only when the adapter has a
 * listener and the cell is not already selected. In that case it resets the old cell's borders,
 * marks this cell and stores the new selected id and index on the adapter. It then notifies the
 * activity, builds an analytics bundle and refreshes the list. The adapter's selectedIndex and
 * selectedId are the selection state shared by every cell's listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import java.util.ArrayList;

public final class PatternSelectListener implements View.OnClickListener {
    public final PatternListAdapter adapter;
    public final int position;
    public final ShapeViewHolder holder;

    public PatternSelectListener(PatternListAdapter adapter, int position, ShapeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PatternListAdapter adapter = this.adapter;
        if (adapter.listener != null) {
            int selectedIndex = adapter.selectedIndex;
            int position = this.position;
            if (selectedIndex != position) {
                // A negative index means nothing was selected yet, so there is no earlier cell to
                // reset.
                if (selectedIndex >= 0) {
                    RecyclerView recyclerView = adapter.recyclerView;
                    if (recyclerView != null) {
                        // The old cell may be off screen; then no holder is found, and only the
                        // final notifyDataSetChanged redraws it.
                        RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(selectedIndex);
                        if (findViewHolderForAdapterPosition instanceof ShapeViewHolder) {
                            ShapeViewHolder viewHolder = (ShapeViewHolder) findViewHolderForAdapterPosition;
                            viewHolder.defaultBorder.setBackgroundResource(Drawables.ob_cs_bkg_pattern_border_default);
                            viewHolder.selectedBorder.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border_white_2_radius);
                            viewHolder.checkIcon.setVisibility(View.GONE);
                        }
                    }
                }
                ArrayList<ImageListResponse.ImageItem> items = adapter.items;
                // The selection is identified by the item's original image path.
                adapter.selectedId = ((ImageListResponse.ImageItem) items.get(position)).getOriginalImg();
                adapter.selectedIndex = position;
                ShapeViewHolder holder = this.holder;
                holder.selectedBorder.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border);
                holder.defaultBorder.setBackgroundResource(Drawables.ob_cs_bkg_pattern_border_disselected);
                RecyclerView recyclerView2 = adapter.recyclerView;
                if (recyclerView2 != null) {
                    String str = adapter.selectedId;
                    ((ObCShapeMainActivity) adapter.listener).onPatternSelected(recyclerView2, position, str);
                }
                if (!(items == null || items.get(position) == null || ((ImageListResponse.ImageItem) items.get(position)).getImgId() == null)) {
                    String str2 = "" + ((ImageListResponse.ImageItem) items.get(position)).getImgId();
                    String str3 = adapter.selectedId;
                    String str5 = StorageUtils.STORAGE_PATH;
                    // Keeps only the part after the last slash, e.g. "a/b/c.png" gives "c.png";
                    // with no slash, the whole string stays.
                    str3 = str3.substring(str3.lastIndexOf('/') + 1);
                    AnalyticsEvent analyticsEvent = AppState.getInstance().analyticsEvent;
                    int defaultValue = Analytics.DEFAULT_VALUE;
                    Bundle bundle2 = new Bundle();
                    // Empty ids and names are left out of the bundle instead of being stored as
                    // blank values.
                    if (!(str2 == null || str2.isEmpty())) {
                        bundle2.putString("id", str2);
                    }
                    if (!(str3 == null || str3.isEmpty())) {
                        bundle2.putString("name", str3);
                    }
                    bundle2.putString("is_pro", "0");
                    bundle2.putString("click_from", "cropshape_menu_background_pattern");
                    bundle2.toString();
                }
                // Full refresh, so every visible cell rebinds against the new selection.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
