/*
 * Handles a tap on one shape tile, acting only when the adapter has a listener and the tile is not
 * already selected. It logs an analytics event when the item carries enough data. It then either
 * selects the shape, for free items or purchased users, or hands the tap to the premium callback.
 * Selecting moves the highlight from the old tile to this one, records the new selected position,
 * scrolls the list in the edit fragment and passes the original image name to the main activity,
 * which applies the shape.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import com.invitationcardmaker.videomaker.R;

public final class ShapeItemClickListener implements View.OnClickListener {
    public final ShapeListAdapter owner;
    public final BgImage item;
    public final ItemViewHolder2 viewHolder;
    public final int position;
    public ShapeItemClickListener(ShapeListAdapter owner, int position, BgImage item, ItemViewHolder2 viewHolder) {
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.viewHolder = viewHolder;
    }
    @Override
    public final void onClick(View view) {
        ShapeListAdapter adapter = this.owner;
        if (adapter.listener != null && adapter.selectedPosition != this.position) {
            BgImage item = this.item;
            String cutShapeOriginalImageName = item.getOriginalImg();
            // Analytics needs an id, a free flag, a non-empty image name and a non-empty source. A
            // missing piece only skips logging, not the selection.
            if (!(item.getImgId() == null || item.getIsFree() == null || cutShapeOriginalImageName == null || cutShapeOriginalImageName.isEmpty())) {
                if (AppState.getInstance().analyticsSource != null && !AppState.getInstance().analyticsSource.isEmpty()) {
                    String valueOf = String.valueOf(item.getImgId());
                    // The logged name is the lowercased part after the last slash, so
                    // "shapes/Heart.PNG" becomes "heart.png". A name with no slash is used whole.
                    String fileName = cutShapeOriginalImageName.substring(cutShapeOriginalImageName.lastIndexOf('/') + 1).toLowerCase();
                    int intValue = item.getIsFree().intValue();
                    Analytics.logShapeSelected(valueOf, fileName, intValue, AppState.getInstance().analyticsSource);
                }
            }
            // Only an isFree of exactly 1 counts as free. Any other value, or null, requires a
            // purchase.
            if ((item.getIsFree() != null && item.getIsFree().intValue() == 1) || AppState.getInstance().isPurchased) {
                if (adapter.selectedPosition >= 0 && adapter.recyclerView != null) {
                    RecyclerView.ViewHolder previousHolder = adapter.recyclerView.findViewHolderForAdapterPosition(adapter.selectedPosition);
                    if (previousHolder instanceof ItemViewHolder2) {
                        ItemViewHolder2 oldHolder = (ItemViewHolder2) previousHolder;
                        oldHolder.shapeImage.setColorFilter(ContextCompat.getColor(adapter.context, R.color.ob_cs_shape_dis_selected_color), PorterDuff.Mode.SRC_ATOP);
                        oldHolder.mainLayout.setBackgroundResource(Drawables.ob_cs_unselect_border);
                    } else {
                        // If the old tile is not currently bound, deselection is deferred through
                        // highlightedPosition and applied when that tile binds again.
                        adapter.highlightedPosition = adapter.selectedPosition;
                    }
                }
                // The new position is stored before this tile is restyled, so a later click on
                // this tile is ignored by the check above.
                adapter.selectedPosition = this.position;
                ItemViewHolder2 holder = this.viewHolder;
                holder.shapeImage.setColorFilter(ContextCompat.getColor(adapter.context, R.color.ob_cs_shape_selected_color), PorterDuff.Mode.SRC_ATOP);
                holder.mainLayout.setBackgroundResource(Drawables.ob_cs_select_border);
                ShapeSelectListener listener = adapter.listener;
                // This cast assumes the listener's target is always a ShapeEditFragment, otherwise
                // it throws ClassCastException.
                ShapeEditFragment fragment = (ShapeEditFragment) listener.target;
                // Scrolling is best effort: any throwable is printed, and the image name is still
                // passed on below.
                try {
                    if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                        RecyclerView recyclerView = fragment.recyclerView;
                        if (recyclerView != null) {
                            int i = this.position;
                            if (i != -11) {
                                UiUtils.scrollToCenter(fragment.activity, recyclerView, i);
                            }
                        }
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                fragment.selectedImageUrl = cutShapeOriginalImageName;
                RotateListener rotateListener = fragment.rotateListener;
                if (rotateListener != null) {
                    // The rotate listener is treated as the main shape activity. The selected
                    // image name must be set before applyShape runs.
                    ObCShapeMainActivity mainActivty = (ObCShapeMainActivity) rotateListener;
                    mainActivty.selectedShapeImage = cutShapeOriginalImageName;
                    mainActivty.applyShape();
                    return;
                }
                return;
            }
            // Locked items reach here without changing the selection or the highlight.
            AnalyticsEvent premiumListener = adapter.settings;
            if (premiumListener != null && ShareUtils.isContextAlive(adapter.context)) {
                String.valueOf(((BgImage) adapter.items.get(this.position)).getImgId());
                premiumListener.onItemClick();
            }
        }
    }
}
