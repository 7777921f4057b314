package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

/**
 * Paged list of the font search tags: a tag row, a null entry as the loading row and a tag with
 * id -11 as the "load again" row.
 */
public final class FontTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null entries are loading rows and id -11 entries are "load again" rows, not tags.
     */
    public ArrayList<TagItem> items;
    /** A page is being asked for; the scroll listener asks for no other until it is cleared. */
    public Boolean isLoading;
    /** The page that the next load asks for, and whether the server has it. */
    public int nextPage;
    public Boolean hasNextPage;
    public OnLoadMoreListener loadMoreListener;
    public RetryListener refreshListener;
    public TagListener tagClickListener;

    @Override
    public int getItemViewType(int position) {
        TagItem item = items.get(position);
        // 0 is a tag, 1 the loading row and 2 the "load again" row.
        return item == null ? 1 : item.getId() == -11 ? 2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            // The layout of each row type must match the type numbers in getItemViewType.
            return new LoadingViewHolder(inflater.inflate(R.layout.ob_font_view_loading_item, parent, false));
        }
        if (viewType == 2) {
            return new SpacerViewHolder(inflater.inflate(R.layout.ob_font_view_refresh_item, parent, false));
        }
        return new TagViewHolder(inflater.inflate(R.layout.ob_font_card_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            TagItem item = items.get(position);
            // A tag without a name shows as empty text.
            String name = item.getTagName() == null ? "" : item.getTagName();
            ((TextView) holder.itemView.findViewById(R.id.tagName)).setText(name);
            holder.itemView.setOnClickListener(new MultiClickListener(this, item, (TagViewHolder) holder, name));
        } else if (holder instanceof SpacerViewHolder) {
            // The "load again" row asks for the next page again.
            holder.itemView.setOnClickListener(v -> {
                if (refreshListener != null) {
                    // Asks for the same page that failed, since nextPage has not moved on.
                    refreshListener.refreshFontList(nextPage);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
