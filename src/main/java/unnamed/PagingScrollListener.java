/*
 * Updates the paging and highlight state kept on a ShapeListAdapter on every scroll of its list.
 * It shows a scroll-to-top control once enough items have passed and asks the load-more listener
 * for the next page near the end. It also restyles a tile whose deselection is still pending once
 * that tile is visible. This listener only ever sets isLoading, so no further load is requested
 * until it is cleared.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final ShapeListAdapter state;
    public final LinearLayoutManager layoutManager;
    public final Context context;

    public PagingScrollListener(ShapeListAdapter state, LinearLayoutManager layoutManager, Activity context) {
        this.state = state;
        this.layoutManager = layoutManager;
        this.context = context;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = this.layoutManager;
        int visibleItemCount = layoutManager.getChildCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        ShapeListAdapter state = this.state;

        ScrollStateListener listener;
        // Example: 15 as the first visible position plus 6 visible children gives 21 >= 20, so the
        // control is shown; 10 + 6 = 16 hides it.
        if (visibleItemCount + firstVisibleItem >= 20) {
            listener = state.scrollStateListener;
            if (listener != null) {
                listener.setScrollTopVisible(true);
            }
        } else {
            listener = state.scrollStateListener;
            if (listener != null) {
                listener.setScrollTopVisible(false);
            }
        }
        // These values are stored on the adapter and are also used by the highlight check below.
        state.totalItemCount = layoutManager.getItemCount();
        state.lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Example: with 40 items, a last visible position of 35 gives 40 <= 40 and triggers a
        // load, while 34 gives 40 <= 39 and does not. isLoading is set even when no listener is
        // attached.
        if (!state.isLoading && state.totalItemCount <= state.lastVisibleItem + 5) {
            LoadMoreListener2 loadMoreListener = state.loadMoreListener;
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(state.currentPage, state.hasNextPage);
            }
            state.isLoading = Boolean.TRUE;
        }

        int selectedPos = state.highlightedPosition;
        // A tile deselected while off screen (ShapeItemClickListener) is restyled once it shows;
        // the pending position is cleared only when that holder is found.
        if (selectedPos >= 0 && selectedPos >= firstVisibleItem && selectedPos <= state.lastVisibleItem) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(selectedPos);
            if (holder instanceof ItemViewHolder2) {
                ItemViewHolder2 item = (ItemViewHolder2) holder;
                item.shapeImage.setColorFilter(ContextCompat.getColor(this.context, R.color.ob_cs_shape_dis_selected_color), PorterDuff.Mode.SRC_ATOP);
                int ob_cs_unselect_border = Drawables.ob_cs_unselect_border;
                item.mainLayout.setBackgroundResource(ob_cs_unselect_border);
                state.highlightedPosition = -1;
            }
        }
    }
}
