/*
 * Binds a list of catalog entries to category rows in a RecyclerView. Each row shows the entry's
 * name over a left-to-right two-color gradient and gets its own click handler. The categories list
 * drives the item count, stable ids and binding. gradientColors is optional; when it is absent or
 * empty, rows are bound without a gradient.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public ArrayList gradientColors;
    public ArrayList categories;
    public ItemClickListener6 callback;

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is the catalog id narrowed to int and then widened to long; a null catalog id
        // throws when it is unboxed.
        return ((DownloadCatalogItem) this.categories.get(i)).getCatalogId().intValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryViewHolder obaudiopickerCategoryAdapterViewHolder = (CategoryViewHolder) holder;
        DownloadCatalogItem obAudioPickerCatalogModel = (DownloadCatalogItem) this.categories.get(i);
        // A null name is shown as empty text instead of being passed to setText.
        String name = obAudioPickerCatalogModel.getName() != null ? obAudioPickerCatalogModel.getName() : "";
        obaudiopickerCategoryAdapterViewHolder.nameText.setText(name);

        ArrayList arrayList = this.gradientColors;
        // With no gradient list, or an empty one, the row keeps whatever background its layout or
        // a recycled view already had.
        if (arrayList != null && arrayList.size() > 0) {
            // Folds the position into 0..33 by subtracting 34. For example, position 40 uses
            // gradient 6, and position 70 goes 36 then 2, so only the first 34 entries of
            // gradientColors are indexed.
            while (i > 33) {
                i -= 34;
            }
            // The entry's first color becomes the left edge of the gradient, and its second color
            // becomes the right edge.
            int gradients = ((GradientColor2) this.gradientColors.get(i)).getColors()[0];
            while (i > 33) {
                i -= 34;
            }
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{gradients, ((GradientColor2) this.gradientColors.get(i)).getColors()[1]});
            obaudiopickerCategoryAdapterViewHolder.categoryLayout.setBackground(gradientDrawable);
        }

        // A new listener is built on every bind so that it carries this row's catalog entry and
        // holder, not those of an earlier row that used the recycled view.
        holder.itemView.setOnClickListener(new RetryAction(this, 3, obAudioPickerCatalogModel, obaudiopickerCategoryAdapterViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself. The
        // name and layout views are looked up once here and reused on every bind.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.obaudiopicker_layout_recycler_category_display, viewGroup, false);
        CategoryViewHolder obaudiopickerCategoryAdapterViewHolder = new CategoryViewHolder(inflate);
        obaudiopickerCategoryAdapterViewHolder.nameText = (TextView) inflate.findViewById(R.id.txtSelectMusicCat);
        obaudiopickerCategoryAdapterViewHolder.categoryLayout = (RelativeLayout) inflate.findViewById(R.id.layCategory);
        return obaudiopickerCategoryAdapterViewHolder;
    }
}
