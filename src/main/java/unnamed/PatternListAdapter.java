/*
 * Shows background patterns in a RecyclerView, one ob_cs_bg_pattern_list cell per item, loading
 * each compressed image through ImageLoader2. The item whose original image equals selectedId gets
 * a highlighted border and check icon. selectById sets that id and finds its position, binding
 * redraws the selection from it, and each click goes to a PatternSelectListener built with the
 * adapter, position and holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class PatternListAdapter extends RecyclerView.Adapter {
    public RecyclerView recyclerView;
    public final RotateListener listener;
    /**
     * Untyped list whose elements are read as ImageListResponse.ImageItem; counting and binding
     * need it to be non-null.
     */
    public final ArrayList items;
    public final ImageLoader imageLoader;
    /**
     * -1 means no item matched the last selectById call.
     */
    public int selectedIndex = -1;
    public String selectedId = "";

    public PatternListAdapter(ImageLoader2 imageLoader2, ArrayList arrayList, RotateListener imageSelectListener) {
        this.imageLoader = imageLoader2;
        this.items = arrayList;
        this.listener = imageSelectListener;
        arrayList.size();
    }

    /**
     * Linear scan for the first item whose original image equals the id. Originals [a, b] with id
     * b return 1; id z, or an empty id, returns 0 while selectedIndex stays -1.
     */
    public final int selectById(String str) {
        this.selectedId = str;
        this.selectedIndex = -1;
        if (str != null && !str.isEmpty()) {
            ArrayList lst = this.items;
            if (lst != null && lst.size() > 0) {
                int i = 0;
                while (i < lst.size()) {
                    ImageListResponse.ImageItem imageName = (ImageListResponse.ImageItem) lst.get(i);
                    if (imageName == null || imageName.getOriginalImg() == null || imageName.getOriginalImg().isEmpty() || !imageName.getOriginalImg().equals(this.selectedId)) {
                        i++;
                    } else {
                        this.selectedIndex = i;
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageListResponse.ImageItem imageView = (ImageListResponse.ImageItem) this.items.get(position);
        ShapeViewHolder holder2 = (ShapeViewHolder) holder;
        View view = holder2.imageContainer;

        final ImageView imageView2 = holder2.thumbnailView;
        // The cell's image container is hidden when the holder has no thumbnail view or the item
        // has no compressed URL. Otherwise it is shown and the image is loaded without transform
        // into a HideOnLoadTarget for this holder.
        if (imageView2 == null || imageView.getCompressedImg() == null || imageView.getCompressedImg().isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = holder2.owner.imageLoader;
            String processedUrl = imageView.getCompressedImg();
            HideOnLoadTarget external = new HideOnLoadTarget(holder2);
            ((ImageLoader2) imageLoader).loadImageNoTransform(imageView2, processedUrl, external);
        }
        String str = this.selectedId;
        ImageView imageView11 = holder2.selectedIcon;
        View view2 = holder2.outerBorder;
        View view3 = holder2.frameView;
        View view4 = view3;
        // Selection is matched on the original image, not on the compressed one shown in the cell.
        if (str != null && str.equals(imageView.getOriginalImg())) {
            view4.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border);
            view2.setBackgroundResource(Drawables.ob_cs_bkg_pattern_border_disselected);
            imageView11.setVisibility(View.VISIBLE);
        } else {
            view4.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border_white_2_radius);
            imageView11.setVisibility(View.GONE);
            view2.setBackgroundResource(Drawables.ob_cs_bkg_pattern_border_default);
        }
        // A new listener is built on each bind, so it carries the position of that bind.
        PatternSelectListener listener = new PatternSelectListener(this, position, holder2);
        ImageView imageView4 = holder2.clickTarget;
        imageView4.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_cs_bg_pattern_list, parent, false);
        return new ShapeViewHolder(this, view);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // When a cell is recycled, its thumbnail is cleared through the loader before the cell is
        // bound to another item.
        ShapeViewHolder action = (ShapeViewHolder) holder;
        super.onViewRecycled(action);
        ImageLoader imageLoader = this.imageLoader;
        if (imageLoader != null) {
            ImageView imageView = action.thumbnailView;
            if (imageView != null) {
                ((ImageLoader2) imageLoader).clearImage(imageView);
            }
        }
    }
}
