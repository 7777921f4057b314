/*
 * RecyclerView adapter that shows gradient color presets as swatches. Binding builds a
 * left-to-right GradientDrawable from each preset's colors using the adapter-wide gradientType. It
 * shows a lock on non-free presets when nothing is purchased and highlights the row at
 * selectedIndex. findColorIndex sets that selection from a color array, and each row's click goes
 * to a ColorSelectClickListener with its position and holder.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import com.invitationcardmaker.videomaker.R;

public final class GradientColorAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to ColorGradientPreset. getItemCount reads the list's size, so the list
     * must not be null.
     */
    public final ArrayList colorLists;
    public RecyclerView recyclerView;
    public final ShapeSelectListener listener;
    /**
     * -1 means nothing is selected, because no position matches it.
     */
    public int selectedIndex = -1;
    /**
     * Passed to GradientDrawable.setGradientType, where 0 is linear and 1 is radial. Radial
     * swatches also get a radius of 20.
     */
    public int gradientType = 0;

    /**
     * Returns the index of the first preset whose color array equals colors element by element, or
     * -1. selectedIndex changes only on a match, so a miss keeps the previous selection. Example:
     * with presets {red, blue} and {green, white}, passing {green, white} returns 1.
     */
    public final int findColorIndex(int[] colors) {
        int index = -1;
        ArrayList lists = this.colorLists;
        if (lists != null && lists.size() > 0) {
            Iterator iterator = this.colorLists.iterator();

            while (iterator.hasNext()) {
                ColorGradientPreset item = (ColorGradientPreset) iterator.next();
                if (Arrays.equals(item.getColorList(), colors)) {
                    this.selectedIndex = index = this.colorLists.indexOf(item);
                    break;
                }
            }
        }

        return index;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params of the XML root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_color_picker_coll_card_gradient, (ViewGroup) null);
        ColorViewHolder holder = new ColorViewHolder(this, view);
        return holder;
    }

    @Override
    public final int getItemCount() {
        return this.colorLists.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ColorViewHolder) {
            ColorViewHolder holder = (ColorViewHolder) viewHolder;
            ColorGradientPreset item = (ColorGradientPreset) this.colorLists.get(position);
            // A preset without colors or a gradient type keeps whatever background the recycled
            // view already had.
            if (item != null && item.getColorList() != null && item.getGradientType() != null) {
                GradientDrawable drawable = holder.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        item.getColorList());
                GradientColorAdapter adapter = holder.adapter;
                drawable.setGradientType(adapter.gradientType);
                if (adapter.gradientType == 1) {
                    holder.gradientDrawable.setGradientRadius(20.0F);
                }
                holder.colorView.setBackground(holder.gradientDrawable);
            }
            boolean isPurchased = AppState.getInstance().isPurchased;
            ImageView lockIcon = holder.lockIcon;
            // The lock shows only when nothing is purchased and isFree is anything other than 1.
            if (!isPurchased && item.getIsFree() != 1) {
                lockIcon.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.GONE);
            }
            ImageView checkIcon = holder.checkIcon;
            View borderView = holder.borderView;
            // The highlight moves only when rows are bound again after selectedIndex changes.
            if (this.selectedIndex == position) {
                borderView.setBackgroundResource(R.drawable.ob_color_picker_select_border);
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                borderView.setBackgroundResource(R.drawable.ob_color_picker_selectborder_transperant);
                checkIcon.setVisibility(View.GONE);
            }
            // Each bind creates a new listener that captures this position.
            holder.itemView.setOnClickListener(new ColorSelectClickListener(this, position, holder));
        }

    }

    public GradientColorAdapter(ShapeSelectListener downloadCallbackListener, ArrayList arrayList) {
        this.colorLists = arrayList;
        this.listener = downloadCallbackListener;
    }
}
