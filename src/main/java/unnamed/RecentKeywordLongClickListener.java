package unnamed;

import android.view.View;

/**
 * Long-click listener for a recent-keyword chip.
 *
 * <p>A long press forwards the delete request for the keyword to the listener.</p>
 */
public final class RecentKeywordLongClickListener implements View.OnLongClickListener {

    public final SearchHistoryAdapter owner;
    public final FontViewHolder holder;
    public final String keyword;

    public RecentKeywordLongClickListener(SearchHistoryAdapter owner,
                                          FontViewHolder holder, String keyword) {
        this.owner = owner;
        this.holder = holder;
        this.keyword = keyword;
    }

    @Override
    public final boolean onLongClick(View v) {
        // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound. Empty keywords
        // are ignored.
        if (owner.tagClickListener != null
                && holder.getBindingAdapterPosition() != -1
                && !keyword.isEmpty()) {
            owner.tagClickListener.onDeleteRecentKeyword(keyword);
        }
        // Returning false leaves the long press unconsumed, so the view's other touch handling
        // still runs.
        return false;
    }
}
